/*
 * Wraps the generated binding's inflate call as a function value, so code expecting a
 * (LayoutInflater, ViewGroup?, Boolean) factory can build the EV car page binding.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.evcar

import android.view.LayoutInflater
import android.view.ViewGroup

import com.zaldeto.zaldeto.databinding.ViewProfileInformationFlowEvCarBinding

internal object EvCarViewClosure : (LayoutInflater, ViewGroup?, Boolean) -> ViewProfileInformationFlowEvCarBinding {
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean
    ): ViewProfileInformationFlowEvCarBinding =
        ViewProfileInformationFlowEvCarBinding.inflate(inflater, group, attachToParent)
}
