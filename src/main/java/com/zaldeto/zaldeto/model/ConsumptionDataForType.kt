/*
 * Wraps a ConsumptionResponse; canGetMoreData is true when its COPI.previousPage is non-null,
 * unless a value is passed explicitly.
 */
package com.zaldeto.zaldeto.model

import com.zaldeto.zaldeto.model.network.consumption.ConsumptionResponse

data class ConsumptionDataForType(
    val consumptionResponse: ConsumptionResponse,
    val isUpdate: Boolean,
    val canGetMoreData: Boolean = consumptionResponse.COPI.previousPage != null
)
