/*
 * Carries a page's texts and button labels plus a list of UsageType entries, and copies them
 * across an Android Parcel by hand. writeToParcel emits the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order. Adding, removing or reordering a
 * field therefore needs a matching change in both places. The nested ButtonAction and each
 * UsageType write themselves into the same parcel stream, between the plain strings.
 */
package com.zaldeto.zaldeto.model

import android.os.Parcel
import android.os.Parcelable
import com.zaldeto.zaldeto.model.types.ButtonAction
import kotlinx.parcelize.parcelableCreator

data class Co2MainPageResponse(
    val title: String,
    val body: String?,
    val inactiveHeader: String,
    val inactiveBody: String,
    val subHeader: String,
    val subBody: String,
    val subSectionButton: ButtonAction,
    val addActivityButton: String,
    val editTimeButton: String,
    val hideActivityButton: String,
    val bestTimeSlotsButton: String,
    val editDurationTime: String,
    val editDurationSaveButton: String,
    val editDurationCancelButton: String,
    val minutesLabel: String,
    val hourLabel: String,
    val hoursLabel: String,
    val kwhLabel: String,
    var usageTypes: List<UsageType>
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Only body may be null, and its read is the only one without !!. Every other string read
        // throws NullPointerException if a null arrives.
        parcel.writeString(body)
        parcel.writeString(inactiveHeader)
        parcel.writeString(inactiveBody)
        parcel.writeString(subHeader)
        parcel.writeString(subBody)
        // ButtonAction is written inline with no null marker. It is read back with its parcelize
        // creator at exactly this position in the stream.
        subSectionButton.writeToParcel(parcel, flags)
        parcel.writeString(addActivityButton)
        parcel.writeString(editTimeButton)
        parcel.writeString(hideActivityButton)
        parcel.writeString(bestTimeSlotsButton)
        parcel.writeString(editDurationTime)
        parcel.writeString(editDurationSaveButton)
        parcel.writeString(editDurationCancelButton)
        parcel.writeString(minutesLabel)
        parcel.writeString(hourLabel)
        parcel.writeString(hoursLabel)
        parcel.writeString(kwhLabel)
        // The count comes first so the reader knows how many UsageType records follow. An empty
        // list writes 0 and reads back as an empty list, while two entries write 2 and then two
        // records.
        parcel.writeInt(usageTypes.size)
        for (type in usageTypes) type.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Co2MainPageResponse> = object : Parcelable.Creator<Co2MainPageResponse> {
            override fun createFromParcel(parcel: Parcel): Co2MainPageResponse {
                return Co2MainPageResponse(
                    title = parcel.readString()!!,
                    body = parcel.readString(),
                    inactiveHeader = parcel.readString()!!,
                    inactiveBody = parcel.readString()!!,
                    subHeader = parcel.readString()!!,
                    subBody = parcel.readString()!!,
                    subSectionButton = parcelableCreator<ButtonAction>().createFromParcel(parcel),
                    addActivityButton = parcel.readString()!!,
                    editTimeButton = parcel.readString()!!,
                    hideActivityButton = parcel.readString()!!,
                    bestTimeSlotsButton = parcel.readString()!!,
                    editDurationTime = parcel.readString()!!,
                    editDurationSaveButton = parcel.readString()!!,
                    editDurationCancelButton = parcel.readString()!!,
                    minutesLabel = parcel.readString()!!,
                    hourLabel = parcel.readString()!!,
                    hoursLabel = parcel.readString()!!,
                    kwhLabel = parcel.readString()!!,
                    usageTypes = mutableListOf<UsageType>().apply {
                        // Runs once for each stored record. A count of zero, or a negative one,
                        // adds nothing, and the result becomes the mutable list held by
                        // usageTypes.
                        repeat(parcel.readInt()) {
                            add(UsageType.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<Co2MainPageResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
