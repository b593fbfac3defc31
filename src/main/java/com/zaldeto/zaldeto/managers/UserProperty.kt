/*
 * Closed set of user property keys, each holding a fixed string identifier.
 */
package com.zaldeto.zaldeto.managers

sealed class UserProperty(val type: String) {
    object LoginStatus: UserProperty("login_status")
    object WidgetStatus: UserProperty("widget_status")
    object CheapestPeriodWidgetStatus: UserProperty("cp_widget_status")
}
