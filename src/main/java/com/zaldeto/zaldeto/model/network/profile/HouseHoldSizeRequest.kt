/*
 * Wraps a household person count as an Int; no range is checked here.
 */
package com.zaldeto.zaldeto.model.network.profile

data class HouseHoldSizeRequest(
    val personCount: Int
)
