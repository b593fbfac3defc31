/*
 * Describes one price banner, built by Gson from JSON and passed between Android components as a
 * Parcelable. The JSON key meteringpointId fills meteringPointId. writeToParcel and
 * createFromParcel must stay in lock-step: fields go in constructor order, nullable nested values
 * get an int presence flag first, and enums are stored by constant name.
 */
package com.zaldeto.zaldeto.model

import android.os.Parcel
import android.os.Parcelable
import com.zaldeto.zaldeto.model.network.home.BannerItemType
import com.zaldeto.zaldeto.model.types.ButtonAction
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class PriceBanner(val title: String? = null,
                       val description: String? = null,
                       val button: ButtonAction?,
                       val header: String?,
                       val interval: String? = null,
                       val type: BannerItemType,
                       val bannerViewMode: PriceBannerViewMode? = null,
                       val body: String?,
                       val valueType: String,
                       val valueWithTransportAndTaxes: String?,
                       val valueWithoutTransportAndTaxes: String?,

                       @SerializedName("meteringpointId")
                       val meteringPointId: String?): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        // The 0/1 flag tells the reader whether ButtonAction data follows. With 0,
        // createFromParcel passes null and reads nothing more for the button.
        if (button == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            button.writeToParcel(out, flags)
        }
        out.writeString(header)
        out.writeString(interval)
        // Stored as the constant's name. On read, valueOf throws if no constant has that name.
        out.writeString(type.name)
        // Same flag scheme as the button: 0 means null, and 1 is followed by the mode's name.
        if (bannerViewMode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(bannerViewMode.name)
        }
        out.writeString(body)
        out.writeString(valueType)
        out.writeString(valueWithTransportAndTaxes)
        out.writeString(valueWithoutTransportAndTaxes)
        out.writeString(meteringPointId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PriceBanner> {
        /**
         * Reads fields in exactly the write order. The !! on type and valueType relies on
         * writeToParcel always writing non-null strings for them.
         */
        override fun createFromParcel(parcel: Parcel) = PriceBanner(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt()==0) null else parcelableCreator<ButtonAction>().createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            BannerItemType.valueOf(parcel.readString()!!),
            if (parcel.readInt()==0) null else PriceBannerViewMode.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

        override fun newArray(size: Int): Array<PriceBanner?> = arrayOfNulls(size)
    }
}
