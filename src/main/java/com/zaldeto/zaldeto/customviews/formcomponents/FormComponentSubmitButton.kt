/*
 * A form submit button that reports clicks to the view model as an OnButtonClicks input carrying
 * its component id. It also offers an enabled toggle that dims the button when disabled. Its error
 * message area is hidden whenever isValid is called and shown by showError.
 */
package com.zaldeto.zaldeto.customviews.formcomponents

import android.content.Context
import android.view.LayoutInflater
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.databinding.CustomFormButtonBinding
import com.zaldeto.zaldeto.screens.formpage.ComponentViewData
import com.zaldeto.zaldeto.screens.formpage.FormPageViewModel
import dk.adaptmobile.amkotlinutil.extensions.gone
import dk.adaptmobile.amkotlinutil.extensions.visible
import kotlin.Unit

class FormComponentSubmitButton(
    context: Context,
    viewData: ComponentViewData,
    viewModel: BaseViewModel
) : FormComponent<Unit>(context) {

    private lateinit var binding: CustomFormButtonBinding

    init {
        binding = CustomFormButtonBinding.inflate(LayoutInflater.from(context), this, true)
        componentId = viewData.componentId
        errorText = viewData.errorLabel
        binding.button.text = viewData.label
        binding.button.contentDescription = viewData.voiceOver
        dependentOnComponentId = viewData.dependsOnComponentId

        binding.button.setOnClickListener {
            // A click is dropped when componentId is null, because the event needs an id.
            componentId?.let {
                viewModel.input.onNext(FormPageViewModel.Input.OnButtonClicks(it))
            }
        }
    }

    fun isEnabled(predicate: Boolean) {
        // A disabled button is drawn at half opacity. For example, isEnabled(false) sets alpha to
        // 0.5 and stops taps.
        val transperency = if (predicate) 1.0f else 0.5f

        binding.button.alpha = transperency
        binding.button.isEnabled = predicate
    }

    /**
     * Validating also hides any previously shown error.
     */
    override fun isValid(): Boolean {
        binding.errorWebview.gone()
        return true
    }

    override fun showError() {
        binding.errorWebview.visible()
        binding.errorWebview.setText(errorText, "andel_regular_12px_burnt_sienna_red.css") {}
    }
}
