/*
 * Carries one consent category's header, styled body text and link for an expandable section.
 */
package com.zaldeto.zaldeto.screens.consentdetails

import android.text.Spannable

data class ConsentDescriptionItem(
    val header: String,
    val content: Spannable,
    val link: String,
)
