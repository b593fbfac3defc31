/*
 * Holds the labels, placeholders, errors, confirmation page, view mode and URL for a subscription
 * screen, and makes them Parcelable by hand. writeToParcel and the Parcel constructor must visit
 * the fields in the same order, because a Parcel is read by position. Each nullable nested value
 * is preceded by an int flag: 0 means absent and 1 means present. CREATOR passes unparceling to
 * the constructor.
 */
package com.zaldeto.zaldeto.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class PaymentMethodSubscriptionPage(
        var backLabel: String?,
        var title: String?,
        var description: String?,
        var buttonLabel: String?,
        var placeholders: Placeholders?,
        var errors: PaymentMethodErrors? = null,
        var confirmationPage: ConfirmationPage? = null,
        val viewMode: ViewMode? = null,
        val url: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Placeholders.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PaymentMethodErrors.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<ConfirmationPage>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ViewMode.valueOf(parcel.readString()!!),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backLabel)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(buttonLabel)
        // When placeholders is null, only the int 0 is written, so the reader sees 0 and moves
        // straight on to the errors flag without reading any placeholder fields.
        if (placeholders == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The safe call is needed because a var property cannot be smart-cast after the null
            // check.
            placeholders?.writeToParcel(parcel, flags)
        }
        if (errors == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            errors?.writeToParcel(parcel, flags)
        }

        if (confirmationPage == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            confirmationPage?.writeToParcel(parcel, flags)
        }

        if (viewMode == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(viewMode.name)
        }

        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethodSubscriptionPage> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodSubscriptionPage {
            return PaymentMethodSubscriptionPage(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMethodSubscriptionPage?> {
            return arrayOfNulls(size)
        }
    }
}
