/*
 * Holds the text for a consent details screen: a header, a save-button label and four groups of
 * strings. Each group has one entry for each of the same four consent categories. The four nested
 * classes share one shape but are separate types, so one group cannot be passed where another is
 * expected.
 */
package com.zaldeto.zaldeto.model.network.consent

data class ConsentDetailsPageResponse(
    val header: String,
    val saveButton: String,

    val titleElements: TitleElements,
    val bodyTitleElements: BodyTitleElements,
    val bodyElements: BodyElements,
    val explanationElements: ExplanationElements,
) {
    /**
     * Every category string here and in the sibling groups is nullable, so any category may have
     * no text.
     */
    data class TitleElements(
        val required: String?,
        val functional: String?,
        val statistical: String?,
        val marketing: String?,
    )

    data class BodyTitleElements(
        val required: String?,
        val functional: String?,
        val statistical: String?,
        val marketing: String?,
    )

    data class BodyElements(
        val required: String?,
        val functional: String?,
        val statistical: String?,
        val marketing: String?,
    )

    data class ExplanationElements(
        val required: String?,
        val functional: String?,
        val statistical: String?,
        val marketing: String?,
    )
}
