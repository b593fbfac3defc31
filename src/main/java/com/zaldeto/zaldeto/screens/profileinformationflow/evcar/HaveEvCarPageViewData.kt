/*
 * Holds the texts, labels and yes/no selection shown on the have-EV-car page, built from a
 * HaveEvCarPage model plus a separate next-button label.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.evcar

import com.zaldeto.zaldeto.model.HaveEvCarPage

data class HaveEvCarPageViewData(
    val header: String,
    val body: String,
    val yesLabel: String,
    val noLabel: String,
    val haveEvCarOptions: Map<String, Boolean>,
    val errorNotSelected: String,
    val haveEvCar: Boolean,
    val nextButtonLabel: String
) {
    /**
     * A null haveEvCar counts as yes: null or true gives yesLabel→true and noLabel→false, while
     * false gives the reverse. If both labels are equal, mapOf keeps only the noLabel entry, and a
     * null errorNotSelected becomes an empty string.
     */
    constructor(haveEvCarPage: HaveEvCarPage, nextButtonLabel: String) : this(
        haveEvCarPage.header,
        haveEvCarPage.body,
        haveEvCarPage.yesLabel,
        haveEvCarPage.noLabel,
        mapOf(
            haveEvCarPage.yesLabel to (haveEvCarPage.haveEvCar ?: true),
            haveEvCarPage.noLabel to (haveEvCarPage.haveEvCar == false)
        ),
        haveEvCarPage.errorNotSelected ?: "",
        haveEvCarPage.haveEvCar ?: true,
        nextButtonLabel
    )
}
