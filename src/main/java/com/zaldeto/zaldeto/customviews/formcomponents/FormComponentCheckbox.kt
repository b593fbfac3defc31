/*
 * A checkbox form field whose label is rendered by WebViewText. The init block inflates the layout
 * and copies its configuration from ComponentViewData, and toggles update value and invoke the
 * isChecked callback. isValid fails only for a required, shown and unchecked box; showError
 * reveals the error web view and tints the box red, and checking it later restores black.
 */
package com.zaldeto.zaldeto.customviews.formcomponents

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.widget.CheckBox
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.CustomFormCheckboxBinding
import com.zaldeto.zaldeto.screens.formpage.ComponentViewData
import dk.adaptmobile.amkotlinutil.extensions.gone
import dk.adaptmobile.amkotlinutil.extensions.visible
import dk.adaptmobile.amkotlinutil.extensions.visibleIf

class FormComponentCheckbox(context: Context, viewData: ComponentViewData) :
    FormComponent<Boolean>(context) {
    private lateinit var binding: CustomFormCheckboxBinding
    /**
     * Called with the new state on every toggle, after value has been updated; does nothing by
     * default.
     */
    var isChecked: (Boolean) -> Unit = {}

    init {
        CustomFormCheckboxBinding.inflate(LayoutInflater.from(context), this, true).apply {
            binding = this
            text.setText(viewData.label, "andel_regular_16px_black.css")
            hintAsterisk.visibleIf(viewData.isRequired)

            dependentOnComponentId = viewData.dependsOnComponentId
            isRequired = viewData.isRequired

            componentId = viewData.componentId
            errorText = viewData.errorLabel
            isNotShown = viewData.isNotShown

            text.contentDescription = viewData.voiceOver
            // Parsed with toBoolean, so only "true" in any letter case starts the box checked. It
            // is set before the listener is attached, so value stays null until the user first
            // toggles it.
            checkbox.isChecked = viewData.value.toBoolean()

            checkbox.setOnCheckedChangeListener { _, isChecked ->
                this@FormComponentCheckbox.value = isChecked
                this@FormComponentCheckbox.isChecked.invoke(isChecked)
                if (isChecked) {
                    // Only checking restores the black tint; unchecking keeps whatever tint is
                    // already there, such as the red from showError.
                    checkbox.setTint(ContextCompat.getColor(context, R.color.black))
                }
            }
        }
    }

    override fun isValid(): Boolean {
        // Example: required, shown and unchecked gives false; unchecked but isNotShown gives true.
        val isValid = !(binding.checkbox.isChecked.not() && isRequired && !isNotShown)
        // A failed check leaves the error view unchanged; showing the error is left to showError.
        if (isValid) {
            binding.errorWebview.gone()
        }

        return isValid
    }

    override fun showError() {
        binding.errorWebview.visible()
        binding.checkbox.setTint(ContextCompat.getColor(context, R.color.burnt_sienna_red))
        binding.errorWebview.setText(
            text = errorText,
            stylesheetName = "andel_regular_12px_burnt_sienna_red.css"
        )
    }

    /**
     * A null colour clears the tint list; any other colour is applied with SRC_ATOP to all button
     * states.
     */
    private fun CheckBox.setTint(@ColorInt color: Int?) {
        if (color == null) {
            CompoundButtonCompat.setButtonTintList(this, null)
        } else {
            CompoundButtonCompat.setButtonTintMode(this, PorterDuff.Mode.SRC_ATOP)
            CompoundButtonCompat.setButtonTintList(
                this,
                ColorStateList.valueOf(color)
            )
        }
    }
}
