/*
 * Holds date field limits: whether today is selectable, optional past and future counts, and
 * rules.
 */
package com.zaldeto.zaldeto.model.network.form

data class DateFieldProperties(
    val currentDayCanBeSelected: Boolean,
    val dateFieldPastDatesCount: Int?,
    val dateFieldFutureDatesCount: Int?,
    val dateFieldPastDatesRule: DateRules?,
    val dateFieldFutureDatesRule: DateRules?
)
