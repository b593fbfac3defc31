/*
 * Groups delivery types, totals, notification strings and available actions into one details
 * response.
 */
package com.zaldeto.zaldeto.model

data class TallyDetailsResponse(
    val deliveryTypes: TallyDeliveries,
    val totals: TallyTotal,
    val notifications: List<String>,
    val actions: TallyDetailsResponseAction,
)
