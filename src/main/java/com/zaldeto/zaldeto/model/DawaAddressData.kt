/*
 * Holds a nullable id and entrance id, the latter read from JSON "adgangsadresseid".
 */
package com.zaldeto.zaldeto.model

import com.google.gson.annotations.SerializedName

data class DawaAddressData(val id: String?, @SerializedName("adgangsadresseid") val entranceId: String?)
