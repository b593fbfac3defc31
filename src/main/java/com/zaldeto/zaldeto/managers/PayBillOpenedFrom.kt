/*
 * Places a bill payment can be opened from, each with a lowercase string title.
 */
package com.zaldeto.zaldeto.managers

enum class PayBillOpenedFrom(val title: String) {
    OVERVIEW("overview"), DETAIL("detail")
}
