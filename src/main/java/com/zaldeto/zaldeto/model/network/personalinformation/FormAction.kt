/*
 * Carries a label, a RoutingTarget, optional url and id, and a required formId.
 */
package com.zaldeto.zaldeto.model.network.personalinformation

import android.os.Parcelable
import com.zaldeto.zaldeto.model.types.RoutingTarget
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so each property type must be supported by it.
 */
@Parcelize
data class FormAction(
    val label: String,
    val target: RoutingTarget,
    val url: String?,
    val id: String?,
    val formId: Int
): Parcelable
