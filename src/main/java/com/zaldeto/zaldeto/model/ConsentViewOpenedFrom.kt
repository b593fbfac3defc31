/*
 * Sealed set of parcelable singletons naming where the consent view was opened, each carrying its
 * own string tag.
 */
package com.zaldeto.zaldeto.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ConsentViewOpenedFrom(val title: String) : Parcelable {

    @Parcelize
    object Onboarding : ConsentViewOpenedFrom("onboarding")

    @Parcelize
    object Home : ConsentViewOpenedFrom("main")

    @Parcelize
    object Profile : ConsentViewOpenedFrom("edit")
}
