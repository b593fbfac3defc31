/*
 * Parcelable button description whose fields all default to null, so any subset of them may be
 * set.
 */
package com.zaldeto.zaldeto.model.types

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ButtonAction (
    val label: String? = null,
    val target: RoutingTarget? = null,
    val url: String? = null,
    val id: String? = null,
    val formId: Int? = null
) : Parcelable
