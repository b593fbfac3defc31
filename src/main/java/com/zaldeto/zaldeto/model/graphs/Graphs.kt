/*
 * Wraps a single Explanation, which Gson reads from the JSON key explanation.
 */
package com.zaldeto.zaldeto.model.graphs

import com.google.gson.annotations.SerializedName

data class Graphs(
        @SerializedName("explanation") val explanation: Explanation)
