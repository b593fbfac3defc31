/*
 * Turns a consent details page response into view data for four consent categories: necessary,
 * functional, statistic and marketing. The secondary constructor reads each category's title, body
 * title, body and explanation from the response's element groups and passes them to createItem,
 * which builds a styled description item. It decides each category's visibility from its title
 * alone.
 */
package com.zaldeto.zaldeto.screens.consentdetails

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

import com.zaldeto.zaldeto.model.network.consent.ConsentDetailsPageResponse
import com.zaldeto.zaldeto.util.addArrow

/**
 * Holds the save button text with addArrow applied, then one description item per category and one
 * visibility flag per category, in the same category order.
 */
data class ConsentDetailsViewData(
    val header: String,
    val saveButtonText: String,
    val consentDescriptionNecessary: ConsentDescriptionItem,
    val consentDescriptionFunctional: ConsentDescriptionItem,
    val consentDescriptionStatistic: ConsentDescriptionItem,
    val consentDescriptionMarketing: ConsentDescriptionItem,
    val isNecessaryVisible: Boolean,
    val isFunctionalVisible: Boolean,
    val isStatisticVisible: Boolean,
    val isMarketingVisible: Boolean
) {

    /**
     * A category is visible only when its title is non-null and non-empty. A missing body or
     * explanation does not hide it, and createItem still runs for hidden categories.
     */
    constructor(consentDetailsResponse: ConsentDetailsPageResponse) : this(
        consentDetailsResponse.header,
        consentDetailsResponse.saveButton.addArrow(),
        createItem(
            consentDetailsResponse.titleElements.required,
            consentDetailsResponse.bodyTitleElements.required,
            consentDetailsResponse.bodyElements.required,
            consentDetailsResponse.explanationElements.required
        ),
        createItem(
            consentDetailsResponse.titleElements.functional,
            consentDetailsResponse.bodyTitleElements.functional,
            consentDetailsResponse.bodyElements.functional,
            consentDetailsResponse.explanationElements.functional
        ),
        createItem(
            consentDetailsResponse.titleElements.statistical,
            consentDetailsResponse.bodyTitleElements.statistical,
            consentDetailsResponse.bodyElements.statistical,
            consentDetailsResponse.explanationElements.statistical
        ),
        createItem(
            consentDetailsResponse.titleElements.marketing,
            consentDetailsResponse.bodyTitleElements.marketing,
            consentDetailsResponse.bodyElements.marketing,
            consentDetailsResponse.explanationElements.marketing
        ),
        consentDetailsResponse.titleElements.required.isNullOrEmpty().not(),
        consentDetailsResponse.titleElements.functional.isNullOrEmpty().not(),
        consentDetailsResponse.titleElements.statistical.isNullOrEmpty().not(),
        consentDetailsResponse.titleElements.marketing.isNullOrEmpty().not()
    )

    companion object {
        // Body text is the bold body title followed by the body itself
        private fun createItem(
            title: String?,
            bodyTitle: String?,
            body: String?,
            explanation: String?
        ): ConsentDescriptionItem {
            val text: Spannable = SpannableStringBuilder().apply {
                val boldSpan = StyleSpan(Typeface.BOLD)

                val start = length
                append("$bodyTitle ")
                // The span runs from 0 to the end of the title plus its space. For example, body
                // title "Cookies" gives "Cookies " and a bold range of 0 to 8. INCLUSIVE_EXCLUSIVE
                // keeps text appended after the end unbolded, so the body stays plain.
                setSpan(boldSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                append(body.orEmpty())
            }

            // A null title or explanation becomes an empty string, and the explanation is passed
            // on as the item's link.
            return ConsentDescriptionItem(
                header = title.orEmpty(),
                content = text,
                link = explanation.orEmpty()
            )
        }
    }
}
