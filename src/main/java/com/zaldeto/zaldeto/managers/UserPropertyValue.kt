/*
 * Closed set of user property values, each holding a fixed string. The file's own comments group
 * them into login state, widget added state, and which widgets are on the home screen.
 */
package com.zaldeto.zaldeto.managers

sealed class UserPropertyValue(val type: String) {
    //User Logged Types
    object LoggedIn: UserPropertyValue("logged_in")
    object PreviousLoggedIn: UserPropertyValue("previous_logged_in")
    object NeverLoggedIn: UserPropertyValue("never_logged_in")
    //Widget Status
    object IsAdded: UserPropertyValue("is_added")
    object IsNotAdded: UserPropertyValue("is_not_added")
    //Widget visible in homescreen
    object PriceWidget: UserPropertyValue("price_widget_on_homescreen")
    object GreenEnergyWidget: UserPropertyValue("greenenergy_widget_on_homescreen")
    /**
     * BothWidget is its own value, not a combination of PriceWidget and GreenEnergyWidget.
     */
    object BothWidget: UserPropertyValue("both_widget_on_homescreen")
    object NoWidget: UserPropertyValue("no_widget_on_homescreen")
}
