/*
 * Holds the tally address groups, with an optional header and an optional total line.
 */
package com.zaldeto.zaldeto.model

data class TallyAddress (
    val header: String?,
    val groups: List<TallyAddressGroup>,
    val total: TallyLine?
)
