/*
 * Gas table texts and rows. texts and items are read-only aliases of them.
 */
package com.zaldeto.zaldeto.model

data class GasTableResponse(
    val tableViewTexts: TableViewTexts,
    val tableRows: List<GasTableItem>
) {
    val texts: TableViewTexts get() = tableViewTexts
    val items: List<GasTableItem> get() = tableRows
}
