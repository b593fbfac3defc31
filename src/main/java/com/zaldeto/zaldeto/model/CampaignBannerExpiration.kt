/*
 * Holds a campaign title, an optional count of remaining displays and a last display time that
 * defaults to the moment of construction, and moves them through an Android Parcel. writeToParcel
 * and the private Parcel constructor must handle fields in the same order: title, presence flag,
 * optional count, time.
 */
package com.zaldeto.zaldeto.model

import android.os.Parcel
import android.os.Parcelable

data class CampaignBannerExpiration (
    var campaignTitle: String = "",
    var remainingDisplays: Int? = null,
    var lastDisplayDateInMillis: Long = System.currentTimeMillis()
): Parcelable {

    // remainingDisplays is stored as a presence flag followed by the value when present
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { hasRemainingDisplays ->

            if(hasRemainingDisplays == 0) {
                null
            } else {
                parcel.readInt()
            } },
        parcel.readLong()
    )

    /**
     * Write order must mirror the private constructor exactly; for example remainingDisplays = 3
     * writes 1 then 3, while null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(campaignTitle)
        val remaining = remainingDisplays
        if (remaining == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(remaining)
        }
        // Written last, so the time lands after the count when the flag is 1, or directly after
        // the 0 flag when the count is null.
        parcel.writeLong(lastDisplayDateInMillis)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CampaignBannerExpiration> = object : Parcelable.Creator<CampaignBannerExpiration> {
            override fun createFromParcel(parcel: Parcel): CampaignBannerExpiration {
                return CampaignBannerExpiration(parcel)
            }

            override fun newArray(size: Int): Array<CampaignBannerExpiration?> {
                return arrayOfNulls(size)
            }
        }
    }
}
