/*
 * One block of lines within a period; the header and tooltip may be null.
 */
package com.zaldeto.zaldeto.model

data class TallyAddressGroupDetails(
    val header: String?,
    val tooltip: TallyAddressGroupDetailsTooltip?,
    val lines: List<TallyLine>,
)
