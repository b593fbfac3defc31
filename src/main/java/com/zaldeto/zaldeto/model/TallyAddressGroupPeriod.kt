/*
 * Ties one period label to the list of detail blocks shown under it.
 */
package com.zaldeto.zaldeto.model

data class TallyAddressGroupPeriod(
    val period: String,
    val details: List<TallyAddressGroupDetails>
)
