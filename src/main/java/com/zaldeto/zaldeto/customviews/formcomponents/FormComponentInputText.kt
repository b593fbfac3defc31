/*
 * A plain-text variant of the input field. It sets a text keyboard and takes min, max and regex
 * from textFieldProperties, each left null when those properties are absent.
 */
package com.zaldeto.zaldeto.customviews.formcomponents

import android.content.Context
import android.view.inputmethod.EditorInfo
import com.zaldeto.zaldeto.screens.formpage.ComponentViewData

class FormComponentInputText(
    context: Context,
    viewData: ComponentViewData
): FormComponentInput(context, viewData) {

    init {
        binding.editText.inputType = EditorInfo.TYPE_CLASS_TEXT
        min = viewData.textFieldProperties?.minLength
        max = viewData.textFieldProperties?.maxLength
        regex = viewData.textFieldProperties?.regex
    }
}
