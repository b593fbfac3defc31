/*
 * Widget payload with non-null text and label fields, a CheapestPeriod that may be null, and a
 * metering point id that may be null.
 */
package com.zaldeto.zaldeto.model.network

import com.google.gson.annotations.SerializedName

class CheapestPeriodWidgetResponse(
    val text: String,
    val buttonText: String,
    val cheapestPeriod: CheapestPeriod?,
    val averagePriceLabel: String,
    val timeLabel: String,
    val pricePrUnitLabel: String,
    @SerializedName("meteringpointId")
    val meteringPointId: String?,
)
