/*
 * A text-entry form field. Each edit is copied into the inherited value. The field swaps between
 * an in-field placeholder label and a floating label as focus and emptiness change. Input is
 * checked with ValidatorManager against regex, min and max, which subclasses fill in from their
 * own init blocks. Errors are shown from outside through showError, and gaining focus clears them
 * again.
 */
package com.zaldeto.zaldeto.customviews.formcomponents

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.CustomFormInputBinding
import com.zaldeto.zaldeto.managers.ValidatorManager
import com.zaldeto.zaldeto.screens.formpage.ComponentViewData
import dk.adaptmobile.amkotlinutil.extensions.afterTextChanged
import dk.adaptmobile.amkotlinutil.extensions.invisible
import dk.adaptmobile.amkotlinutil.extensions.visible
import dk.adaptmobile.amkotlinutil.extensions.visibleIf

open class FormComponentInput(
    context: Context,
    viewData: ComponentViewData
) : FormComponent<String>(context) {

    /**
     * These start null here. The numeric and text subclasses assign them after this init has run,
     * and they are only read later in isValid.
     */
    protected var regex: String? = null
    protected var min: Int? = null
    protected var max: Int? = null
    var afterTextChanges: (String) -> (Unit) = {}
    /**
     * Starts true because the field inflates empty. showUnFocusState reads it to pick the
     * placeholder or the floating label.
     */
    private var isInputFieldEmpty: Boolean = true

    var binding: CustomFormInputBinding

    init {
        binding = CustomFormInputBinding.inflate(LayoutInflater.from(context), this, true)

        isRequired = viewData.isRequired
        errorText = viewData.errorLabel
        componentId = viewData.componentId
        dependentOnComponentId = viewData.dependsOnComponentId

        binding.hint.text = viewData.label
        binding.fakeHint.text = viewData.label
        binding.fakeHintAsterisk.visibleIf(viewData.isRequired)
        binding.editText.contentDescription = viewData.voiceOver

        binding.editText.setOnFocusChangeListener { _, hasFocus ->
            handleEditTextFocusState(viewData.isRequired, hasFocus)
        }

        // The order matters. value is set before afterTextChanges runs, so the hook sees the new
        // text, and the emptiness flag is refreshed last.
        binding.editText.afterTextChanged {
            value = it
            afterTextChanges(it)
            isInputFieldEmpty = binding.editText.length() == 0
        }
    }

    private fun handleEditTextFocusState(isRequired: Boolean, isFocused: Boolean) {
        if (isFocused) {
            showFocusedState(isRequired)
        } else {
            showUnFocusState(isRequired)
        }
    }

    private fun showFocusedState(isRequired: Boolean) {
        binding.fakeHintAsterisk.invisible()
        binding.hint.visible()
        binding.hintAsterisk.visibleIf(isRequired)
        binding.fakeHint.invisible()
        binding.errorIcon.setImageResource(0)
        binding.errorWebview.invisible()
        binding.editText.setBackgroundResource(R.drawable.orsted_input_border_selector)
        binding.editText.setTextColor(ContextCompat.getColor(context, R.color.cod_grey))
    }

    /**
     * Only label visibility changes here, and background, colour and error state stay as they
     * were. For example, leaving an empty required field shows fakeHint with its asterisk and
     * hides hint.
     */
    private fun showUnFocusState(isRequired: Boolean) {
        binding.fakeHintAsterisk.visibleIf(isInputFieldEmpty && isRequired)
        binding.hint.visibleIf(!isInputFieldEmpty)
        binding.hintAsterisk.visibleIf(!isInputFieldEmpty)
        binding.fakeHint.visibleIf(isInputFieldEmpty)
    }

    override fun isValid(): Boolean {
        // A null value is validated as an empty string. A component whose isNotShown is true
        // passes whatever its text.
        return ValidatorManager.validateInputText(regex, min, max, value.orEmpty()) || isNotShown
    }

    /**
     * Uses the same label layout as the focused state, plus the error icon, message and error
     * border.
     */
    override fun showError() {
        binding.fakeHintAsterisk.invisible()
        binding.hint.visible()
        binding.hintAsterisk.visibleIf(isRequired)
        binding.fakeHint.invisible()
        binding.errorIcon.visible()
        binding.errorWebview.visible()
        binding.editText.setBackgroundResource(R.drawable.orsted_input_border_error_selected)
        binding.errorWebview.setText(errorText, "andel_regular_12px_burnt_sienna_red.css") {}
    }
}
