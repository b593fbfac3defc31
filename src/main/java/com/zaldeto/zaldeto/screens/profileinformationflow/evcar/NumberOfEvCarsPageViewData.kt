/*
 * Holds the ready-to-show header, body, singular and plural labels, count and button texts for the
 * number-of-cars screen. It is built from a NumberOfEvCarsPage model, and the add and remove
 * content descriptions come from TextManager string resources.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.evcar

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.managers.TextManager
import com.zaldeto.zaldeto.model.NumberOfEvCarsPage

data class NumberOfEvCarsPageViewData(
    val header: String,
    val body: String,
    val labelSingularis: String,
    val labelPluralis: String,
    val currentCount: Int,
    val nextButtonLabel: String,
    val addButtonContentDescription: String,
    val removeButtonContentDescription: String,
) {
    /**
     * A null currentCount becomes 0. The two content descriptions are fetched when this object is
     * built, not read later.
     */
    constructor(
        numberOfEvCarsPage: NumberOfEvCarsPage,
        nextButtonLabel: String,
        textManager: TextManager,
    ) : this(
        numberOfEvCarsPage.header,
        numberOfEvCarsPage.body,
        numberOfEvCarsPage.labelSingularis,
        numberOfEvCarsPage.labelPluralis,
        numberOfEvCarsPage.currentCount ?: 0,
        nextButtonLabel,
        textManager.getString(R.string.add_ev_car),
        textManager.getString(R.string.remove_ev_car)
    )
}
