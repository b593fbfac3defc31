/*
 * Holds per-energy details, and either the electrical or the gas entry may be null.
 */
package com.zaldeto.zaldeto.model

data class TallyDeliveries(
    val electrical: TallyDetails?,
    val gas: TallyDetails?
)
