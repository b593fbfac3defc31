/*
 * Inflates ViewConsumptionBinding as a function object, passing the inflater, optional parent and
 * attach flag straight to the binding's inflate.
 */
package com.zaldeto.zaldeto.screens.consumption

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zaldeto.zaldeto.databinding.ViewConsumptionBinding

internal object ConsumptionViewClosure : (LayoutInflater, ViewGroup?, Boolean) -> ViewConsumptionBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewConsumptionBinding {
        return ViewConsumptionBinding.inflate(inflater, parent, attachToParent)
    }
}
