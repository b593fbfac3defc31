/*
 * Gson maps each JSON type string to a constant through its SerializedName, and each constant
 * carries a drawable resource id as its icon.
 */
package com.zaldeto.zaldeto.model.network.profilepage

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

enum class ProfileMenuType(val icon: Int) {
    @SerializedName("personalInformation")
    PERSONAL_INFORMATION(R.drawable.ic_profile_info),

    @SerializedName("agreement")
    AGREEMENT(R.drawable.ic_aftaler),

    @SerializedName("settings")
    SETTINGS(R.drawable.ic_settings),

    @SerializedName("contentPage")
    CONTENT_PAGE(R.drawable.ic_info),

    /**
     * UNKNOWN has no SerializedName and uses the same info icon as CONTENT_PAGE.
     */
    @SerializedDefaultValue
    UNKNOWN(R.drawable.ic_info)

}
