/*
 * Holds one banner's text, optional button, color, type, icon, display count, interval and
 * metering point id; @Parcelize generates the Parcelable code.
 */
package com.zaldeto.zaldeto.model.network.home

import android.os.Parcelable
import com.zaldeto.zaldeto.model.BannerTypeItem
import com.zaldeto.zaldeto.model.types.ButtonAction
import com.google.gson.annotations.SerializedName

@kotlinx.parcelize.Parcelize
data class BannerItem(
        val title: String?,
        val description: String,
        val button: ButtonAction?,
        val header: String?,
        val color: BannerTypeItem?,
        val type: BannerItemType,
        val displays: Int?,
        val iconType: BannerIconItem?,
        val interval: String?,
        @SerializedName("meteringpointId") val meteringPointId: String?
) : Parcelable {}
