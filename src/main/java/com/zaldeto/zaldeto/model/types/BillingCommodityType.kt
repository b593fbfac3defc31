/*
 * Maps billing commodity JSON values to a display type string and an icon. UNKNOWN carries a null
 * type string, so callers must handle null.
 */
package com.zaldeto.zaldeto.model.types

import androidx.annotation.DrawableRes
import com.zaldeto.zaldeto.R
import com.google.gson.annotations.SerializedName

enum class BillingCommodityType(val billingType: String?, @DrawableRes val iconRes: Int){
    @SerializedName("Power")
    POWER("El", R.drawable.ic_el_no_bounding),

    @SerializedName("Gas")
    GAS("Gas", R.drawable.ic_gas_no_bounding),

    @SerializedName("Unknown")
    UNKNOWN(null, R.drawable.ic_unknown)
}
