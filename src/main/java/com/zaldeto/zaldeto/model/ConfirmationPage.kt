/*
 * Parcelable texts for a confirmation page, so it can travel in an Android Bundle.
 */
package com.zaldeto.zaldeto.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmationPage (
    val title: String,
    val description: String,
    val backLabel: String
) : Parcelable
