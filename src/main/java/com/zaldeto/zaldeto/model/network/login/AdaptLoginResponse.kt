/*
 * Holds the login tokens and the customer number, which Gson reads from the customPersonId key.
 */
package com.zaldeto.zaldeto.model.network.login

import com.google.gson.annotations.SerializedName

data class AdaptLoginResponse(
    val refreshToken: String,
    val idToken: String,
    val accessToken: String,

    @SerializedName("customPersonId") val customerNo: String,
)
