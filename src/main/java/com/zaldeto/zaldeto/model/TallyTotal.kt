/*
 * Groups tally lines with a total, a VAT line, an optional header and a tooltip.
 */
package com.zaldeto.zaldeto.model

data class TallyTotal(
    val header: String?,
    val lines: List<TallyLine>,
    val total: TallyLine,
    val tooltip: TallyAddressGroupDetailsTooltip,
    val vat: TallyLine,
)
