/*
 * Bundles a header, per-period entries and a single total line for one group.
 */
package com.zaldeto.zaldeto.model

data class TallyAddressGroup(
    val header: String,
    val periods: List<TallyAddressGroupPeriod>,
    val total: TallyLine
)
