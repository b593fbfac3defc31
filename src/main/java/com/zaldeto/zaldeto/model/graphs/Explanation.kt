/*
 * Groups a header string with five labelled parts, each read by Gson from the JSON key named in
 * its annotation.
 */
package com.zaldeto.zaldeto.model.graphs

import com.google.gson.annotations.SerializedName

data class Explanation(
        @SerializedName("header") val header: String,
        @SerializedName("prepaid") val prepaid: Prepaid,
        @SerializedName("usage") val usage: Usage,
        @SerializedName("difference") val difference: Difference,
        @SerializedName("previous") val previous: Previous,
        @SerializedName("current") val current: Current)
