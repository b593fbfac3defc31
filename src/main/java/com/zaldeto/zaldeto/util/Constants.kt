/*
 * Shared identifier strings and date-format patterns written in standard date pattern letters.
 */
package com.zaldeto.zaldeto.util

const val APP = "App"
const val CUSTOMER_SERVICE = "CustomerService"

// Date formats
const val DATE_FORMAT_WITH_ZONE = "yyyy-MM-dd'T'HH:mm:ss"
const val DATE_FORMAT_WITH_DOTS = "dd.MM.yyyy"
const val DATE_FORMAT_SHORTEN_MONTH_YEAR = "MMM yyyy"
/**
 * A single d means the day has no zero padding; MMM is the abbreviated month name.
 */
const val DATE_FORMAT_DAY_SHORTEN_MONTH_YEAR = "d. MMM yyyy"
const val DATE_FORMAT_MONTH_YEAR = "MMMM yyyy"
const val DATE_FORMAT_DAY_MONTH_YEAR = "d. MMMM yyyy"
const val DATE_FORMAT_DAY = "d."
