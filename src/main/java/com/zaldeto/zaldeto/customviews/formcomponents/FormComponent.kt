/*
 * Base class for form fields built on ConstraintLayout, holding a typed value, validation hooks
 * and the ids and flags subclasses copy from their configuration.
 */
package com.zaldeto.zaldeto.customviews.formcomponents

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

abstract class FormComponent<T>(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    abstract fun isValid(): Boolean
    abstract fun showError()

    var value: T? = null
    var errorText: String = ""
    var componentId: Int? = null
    var dependentOnComponentId: Int? = null
    protected var isRequired: Boolean = false
    var isNotShown: Boolean = false
}
