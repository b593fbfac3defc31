/*
 * A closed set of three intent kinds, each a parcelable singleton object, so the chosen one can be
 * passed in a Bundle.
 */
package com.zaldeto.zaldeto.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class IntentType : Parcelable {
    @Parcelize
    object Price : IntentType()

    @Parcelize
    object GreenEnergy : IntentType()

    @Parcelize
    object CheapestPeriod : IntentType()
}
