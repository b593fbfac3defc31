/*
 * Converts an InfoBox model into display data for the payment overview, copying its fields and
 * deriving whether its button is shown.
 */
package com.zaldeto.zaldeto.screens.payment.overview

import com.zaldeto.zaldeto.model.InfoBox
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.util.addArrow

data class InfoBoxViewData(
    val title: String,
    val btnText: String,
    val url: String?,
    val contentPageId: Int?,
    val body: String,
    val target: RoutingTarget?,
    val isButtonShown: Boolean,
) {
    /**
     * isButtonShown is true only when target is non-null and the raw btnText is non-empty; a
     * target with btnText "" gives false, because the check reads the text before addArrow.
     */
    constructor(
        infoBox: InfoBox,
    ) : this(
        title = infoBox.title,
        btnText = infoBox.btnText.addArrow(),
        url = infoBox.url,
        contentPageId = infoBox.contentPageId,
        body = infoBox.body,
        target = infoBox.target,
        isButtonShown = infoBox.target != null && infoBox.btnText.isNullOrEmpty().not()
    )
}
