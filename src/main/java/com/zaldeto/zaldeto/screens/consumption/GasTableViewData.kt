/*
 * Wraps a gas table response as its texts plus one formatted row per item.
 */
package com.zaldeto.zaldeto.screens.consumption

import com.zaldeto.zaldeto.model.GasTableResponse
import com.zaldeto.zaldeto.model.TableViewTexts

data class GasTableViewData(
    val texts: TableViewTexts,
    val items: List<GasTableItemViewData>
) {
    /**
     * The rows keep the same order as the response items.
     */
    constructor(response: GasTableResponse) : this(
        response.texts,
        response.items.map { GasTableItemViewData(it) }
    )

}
