/*
 * Describes a marketing dialog, its display limits, primary-button target and sections, and moves
 * it through Android Parcels. writeToParcel and the Parcel constructor handle the fields in one
 * fixed order, so both must change together. Each optional value goes out as an int flag, 0 for
 * absent or 1 for present, followed by the value when present. The sections list goes out as its
 * size, then each section.
 */
package com.zaldeto.zaldeto.model.network

import android.os.Parcel
import android.os.Parcelable
import com.zaldeto.zaldeto.model.types.RoutingTarget

data class MarketingDialog(
    val id: Int,
    val type: MarketingDialogType,
    val title: String,
    val body: String,
    val primaryButton: String,
    val secondaryButton: String,
    val secondaryButtonLastTry: String?,
    val durationInDaysBetweenDisplays: Int,
    val maximumTimesDialogShouldBeShown: Int,
    val primaryBtnAction: RoutingTarget?,
    val primaryBtnWebTarget: WebTargetType?,
    val primaryBtnTargetUrl: String?,
    val primaryBtnTargetContentPageId: String?,
    val sections: List<MarketingSection>,
    var lastDisplayed: Long = 0L,
    var displayCount: Int = 0,
    var hasSubmit: Boolean = false,
    var formId: Int?
): Parcelable{
    /**
     * Reads fields in exactly the order writeToParcel writes them. A null read where this
     * constructor uses !! (type, title, body, button texts, web-target name) throws a
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        MarketingDialogType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else RoutingTarget.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else WebTargetType.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        mutableListOf<MarketingSection>().apply {
            // Reads the count first, then that many sections, so a count of 0 gives an empty list.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(MarketingSection.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(type.name)
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(primaryButton)
        parcel.writeString(secondaryButton)
        parcel.writeString(secondaryButtonLastTry)
        parcel.writeInt(durationInDaysBetweenDisplays)
        parcel.writeInt(maximumTimesDialogShouldBeShown)
        // The 0/1 flag tells the reader whether a RoutingTarget follows before it calls that
        // type's CREATOR.
        if (primaryBtnAction == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            primaryBtnAction.writeToParcel(parcel, flags)
        }
        if (primaryBtnWebTarget == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(primaryBtnWebTarget.name)
        }
        // Written without a flag because Parcel.writeString accepts null and readString returns
        // it.
        parcel.writeString(primaryBtnTargetUrl)
        parcel.writeString(primaryBtnTargetContentPageId)
        parcel.writeInt(sections.size)
        for (section in sections){
            section.writeToParcel(parcel, flags)
        }
        parcel.writeLong(lastDisplayed)
        parcel.writeInt(displayCount)
        // Stored as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (hasSubmit) 1 else 0)
        if (formId == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(formId!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds it when unparcelling. newArray returns an array
     * of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<MarketingDialog> {
        override fun createFromParcel(parcel: Parcel): MarketingDialog {
            return MarketingDialog(parcel)
        }

        override fun newArray(size: Int): Array<MarketingDialog?> {
            return arrayOfNulls(size)
        }
    }

}
