/*
 * Carries three error strings, one each for CPR, registration and account numbers, and lets them
 * travel in a Parcel. The Parcel constructor reads the three strings back in the same order that
 * writeToParcel writes them. The CREATOR companion routes Android's unparceling through that
 * constructor.
 */
package com.zaldeto.zaldeto.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentMethodErrors(
        val cprNumberNotValid: String,
        val regNumberNotValid: String,
        val accountNumberNotValid: String
) : Parcelable {
    /**
     * Each read uses !!, so a null string in the parcel throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cprNumberNotValid)
        parcel.writeString(regNumberNotValid)
        parcel.writeString(accountNumberNotValid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethodErrors> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodErrors {
            return PaymentMethodErrors(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMethodErrors?> {
            return arrayOfNulls(size)
        }
    }

}
