/*
 * Payment method kinds keyed by Gson wire names, each paired with a drawable resource id for its
 * icon.
 */
package com.zaldeto.zaldeto.model.types

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

enum class PaymentMethodType(val icon: Int) {
    @SerializedName("BS") PAYMENT_SERVICE(R.drawable.ic_payment_service),
    @SerializedName("FIK") FI_CARD(R.drawable.ic_fik),
    @SerializedName("Epay") CREDIT_CARD(R.drawable.ic_credit_card),
    @SerializedName("MobilePay") MOBILE_PAY(R.drawable.ic_mobile_pay),
    /**
     * UNKNOWN uses 0 as its icon, which is not a drawable reference.
     */
    @SerializedDefaultValue UNKNOWN(0)
}
