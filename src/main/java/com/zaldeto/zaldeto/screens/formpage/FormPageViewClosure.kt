/*
 * Exposes ViewFormPageBinding.inflate as a function object wherever a (LayoutInflater, ViewGroup?,
 * Boolean) binding factory is expected.
 */
package com.zaldeto.zaldeto.screens.formpage

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zaldeto.zaldeto.databinding.ViewFormPageBinding

// Inflates the form page view binding.
internal object FormPageViewClosure : (LayoutInflater, ViewGroup?, Boolean) -> ViewFormPageBinding {

    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewFormPageBinding =
        ViewFormPageBinding.inflate(inflater, container, attachToRoot)
}
