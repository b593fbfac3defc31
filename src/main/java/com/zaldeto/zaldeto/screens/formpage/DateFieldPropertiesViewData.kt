/*
 * Copies a network DateFieldProperties into a form-page view model, field by field; the false
 * default for currentDayCanBeSelected applies only when the primary constructor is called
 * directly.
 */
package com.zaldeto.zaldeto.screens.formpage

import com.zaldeto.zaldeto.model.network.form.DateFieldProperties
import com.zaldeto.zaldeto.model.network.form.DateRules

data class DateFieldPropertiesViewData(
    val currentDayCanBeSelected: Boolean = false,
    val dateFieldPastDatesCount: Int?,
    val dateFieldFutureDatesCount: Int?,
    val dateFieldPastDatesRule: DateRules?,
    val dateFieldFutureDatesRule: DateRules?
) {
    /**
     * The counts and rules stay nullable, so a null from the network model passes through
     * unchanged.
     */
    constructor(dateFieldProperties: DateFieldProperties): this(
        currentDayCanBeSelected = dateFieldProperties.currentDayCanBeSelected,
        dateFieldPastDatesCount = dateFieldProperties.dateFieldPastDatesCount,
        dateFieldFutureDatesCount = dateFieldProperties.dateFieldFutureDatesCount,
        dateFieldPastDatesRule = dateFieldProperties.dateFieldPastDatesRule,
        dateFieldFutureDatesRule = dateFieldProperties.dateFieldFutureDatesRule
    )
}
