/*
 * Holds the settings of one input field, folding each group of alias parameters into one property.
 */
package com.zaldeto.zaldeto.customviews

// Callers name the same parameters differently (type/inputType, placeholder/hint/title, ...); all are accepted.
class OrstedFieldType(
    type: OrstedInputType = OrstedInputType.Text,
    placeholder: String? = null,
    text: String? = null,
    val contentDescription: String? = null,
    val useAccessibility: Boolean = false,
    inputType: OrstedInputType = type,
    hint: String? = placeholder,
    title: String? = hint,
    placeHolderText: String? = null,
    val shouldHaveBorder: Boolean = false,
    val textIsImportantForAccessibility: Boolean = false,
    val autofillHint: String? = null,
    val animate: Boolean = false,
    val imeAction: OrstedImeAction = OrstedImeAction.Default,
    inputTrackingType: OrstedInputTrackingType? = null,
    val maxLength: Int? = null,
    val showAlternativeIcon: Boolean = false,
) {
    /**
     * An explicit inputType wins over type; otherwise it is type.
     */
    val inputType: OrstedInputType = inputType
    /**
     * Example: placeholder "Email" alone gives hint "Email"; adding title "Mail" gives "Mail"; an
     * explicit null title gives no hint.
     */
    val hint: String? = title
    /**
     * placeHolderText is used only when text is null.
     */
    val text: String? = text ?: placeHolderText
    val toggleTrackingType: OrstedInputTrackingType? = inputTrackingType

    fun isPassword(): Boolean = inputType is OrstedInputType.Password

    // Password rules come from the backend as html
    fun isErrorFieldHtml(): Boolean = isPassword()
}
