/*
 * Wraps a list of java.util.Date values for public holidays.
 */
package com.zaldeto.zaldeto.model.network.form

import java.util.Date

data class PublicHolidaysResponse(
    val dates: List<Date>
)
