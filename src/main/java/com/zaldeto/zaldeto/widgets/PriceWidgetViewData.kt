/*
 * Flattens the current-hour price from a front-page response into the strings the price widget
 * draws. When currentHourPrice is missing, it falls back to a fixed title, a dash or empty text.
 */
package com.zaldeto.zaldeto.widgets

import com.zaldeto.zaldeto.managers.PrefsManager
import com.zaldeto.zaldeto.model.network.home.FrontPageResponse

data class PriceWidgetViewData(val timeSlot: String, val header: String, val value: String, val unit: String, val meteringPointId: String?) {
    /**
     * The shown value follows the showPriceWithTransport setting: with transport and taxes when
     * true, without them otherwise.
     */
    constructor(frontPageResponse: FrontPageResponse, prefsManager: PrefsManager) :
        this(
            frontPageResponse.currentHourPrice?.header ?: "",
            frontPageResponse.currentHourPrice?.title ?: "Prisen for 1 kWh",
            if (prefsManager.showPriceWithTransport)
                frontPageResponse.currentHourPrice?.valueWithTransportAndTaxes ?: "-"
            else
                frontPageResponse.currentHourPrice?.valueWithoutTransportAndTaxes ?: "-",
            frontPageResponse.currentHourPrice?.valueType ?: "",
            frontPageResponse.currentHourPrice?.meteringPointId
        )
}
