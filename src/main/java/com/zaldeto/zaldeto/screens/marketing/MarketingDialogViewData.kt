/*
 * Turns a network MarketingDialog into the texts and toggle rows that the marketing bottom sheet
 * displays.
 */
package com.zaldeto.zaldeto.screens.marketing

import com.zaldeto.zaldeto.model.network.MarketingDialog
import com.zaldeto.zaldeto.screens.pushsettings.PushSettingsRowViewData

data class MarketingDialogViewData(
    val title: String,
    val body: String,
    val primaryButtonText: String,
    val secondaryButtonText: String,
    val sections: List<PushSettingsRowViewData>
) {
    /**
     * The secondary button text depends on how often the dialog has been shown. If displayCount
     * equals maximumTimesDialogShouldBeShown (for example 3 of 3), it uses secondaryButtonLastTry,
     * or secondaryButton when that is null. Any other count uses secondaryButton.
     */
    constructor(marketingDialog: MarketingDialog) : this(
        title = marketingDialog.title,
        body = marketingDialog.body,
        primaryButtonText = marketingDialog.primaryButton,
        secondaryButtonText = if (marketingDialog.displayCount == marketingDialog.maximumTimesDialogShouldBeShown) marketingDialog.secondaryButtonLastTry ?: marketingDialog.secondaryButton else marketingDialog.secondaryButton,
        sections = marketingDialog.sections
            .map {
                // Each section becomes one row built from its title, text and toggleValue, with a
                // fixed false as the third argument.
                PushSettingsRowViewData(
                    it.title,
                    it.text,
                    false,
                    it.toggleValue
                )
            }
    )
}
