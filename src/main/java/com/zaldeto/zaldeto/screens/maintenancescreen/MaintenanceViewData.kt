/*
 * Carries a maintenance screen's title, URL and logo URL; the secondary constructor copies these
 * three fields from MaintenanceScreenDetails.
 */
package com.zaldeto.zaldeto.screens.maintenancescreen

data class MaintenanceViewData(
    val title: String,
    val url: String,
    val logoUrl: String,
) {
    constructor(maintenanceScreenDetails: MaintenanceScreenView.MaintenanceScreenDetails) : this(
        title = maintenanceScreenDetails.title,
        url = maintenanceScreenDetails.url,
        logoUrl = maintenanceScreenDetails.logoUrl
    )
}
