/*
 * A read-only form row that shows a label and a fixed value from ComponentViewData. It keeps the
 * id, dependency and error text like the other components.
 */
package com.zaldeto.zaldeto.customviews.formcomponents

import android.content.Context
import android.view.LayoutInflater
import com.zaldeto.zaldeto.databinding.CustomFormMyAddressBinding
import com.zaldeto.zaldeto.screens.formpage.ComponentViewData
import kotlin.Unit

class FormComponentMyAddress(
    context: Context,
    viewData: ComponentViewData
) : FormComponent<Unit>(context) {

    private lateinit var binding: CustomFormMyAddressBinding

    init {
        binding = CustomFormMyAddressBinding.inflate(LayoutInflater.from(context), this, true)
        binding.label.text = viewData.label
        binding.value.text = viewData.value
        binding.root.contentDescription = viewData.voiceOver
        componentId = viewData.componentId
        dependentOnComponentId = viewData.dependsOnComponentId
        errorText = viewData.errorLabel
    }

    /**
     * Nothing here can be edited, so the component always passes validation and showError has
     * nothing to show.
     */
    override fun isValid(): Boolean {
        return true
    }

    override fun showError() {
        // no impl
    }
}
