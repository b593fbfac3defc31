/*
 * Page title and body texts, parcelable. HelperPage names the same type.
 */
package com.zaldeto.zaldeto.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HelperTexts(
    val viewPageTitle: String,
    val viewPageBody: String
) : Parcelable

typealias HelperPage = HelperTexts
