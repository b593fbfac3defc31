/*
 * A numeric variant of the input field. It sets a number keyboard and takes min and max from
 * minValue and maxValue, leaving both null when numericFieldProperties is absent.
 */
package com.zaldeto.zaldeto.customviews.formcomponents

import android.content.Context
import android.view.inputmethod.EditorInfo
import com.zaldeto.zaldeto.screens.formpage.ComponentViewData

class FormComponentInputNumeric(
    context: Context,
    viewData: ComponentViewData
) : FormComponentInput(context, viewData) {

    init {
        binding.editText.inputType = EditorInfo.TYPE_CLASS_NUMBER
        min = viewData.numericFieldProperties?.minValue
        max = viewData.numericFieldProperties?.maxValue
    }
}
