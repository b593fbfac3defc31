/*
 * Maps animation names read from JSON to raw Lottie resource ids.
 */
package com.zaldeto.zaldeto.model

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

enum class LottieAnimationType(val resourceName: Int) {
    @SerializedName("none")
    NONE(0),

    @SerializedName("onboardingWelcome")
    ONBOARDING_WELCOME(R.raw.onboarding_welcome),

    /**
     * Marked with SerializedDefaultValue; like NONE, it carries 0 rather than a resource id.
     */
    @SerializedDefaultValue
    UNKNOWN(0)
}
