/*
 * Singleton function object that inflates SaveCo2Binding, passing the inflater, optional parent
 * and attach flag straight to the binding's inflate.
 */
package com.zaldeto.zaldeto.screens.saveco2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zaldeto.zaldeto.databinding.SaveCo2Binding

internal object SaveCo2ViewClosure : (LayoutInflater, ViewGroup?, Boolean) -> SaveCo2Binding {

    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): SaveCo2Binding {
        return SaveCo2Binding.inflate(p0, p1, p2)
    }
}
