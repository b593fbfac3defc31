/*
 * Navigation targets named by the wire strings in their SerializedName annotations, also made
 * Parcelable so a target can travel in a Bundle or Intent. Parceling writes and reads only the
 * Kotlin constant name, not the wire string. A parcel round trip therefore ignores the JSON values
 * but depends on the constant names staying the same.
 */
package com.zaldeto.zaldeto.model.types

import android.os.Parcel
import android.os.Parcelable

import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

enum class RoutingTarget : Parcelable {
    @SerializedName("receiptPage") RECEIPT_PAGE,
    @SerializedName("householdSizePage") HOUSEHOLD_SIZE_PAGE,
    @SerializedName("primaryMotivationPage") PRIMARY_MOTIVATION_PAGE,
    @SerializedName("accommodationTypePage") ACCOMMODATION_TYPE_PAGE,
    @SerializedName("privacyPage") PRIVACY_PAGE,
    @SerializedName("frontPage") FRONT_PAGE,
    @SerializedName("consumptionPage") CONSUMPTION_PAGE,
    @SerializedName("pricePage") PRICE_PAGE,
    @SerializedName("paymentMethodPage") PAYMENT_METHOD_PAGE,
    @SerializedName("paymentPage") PAYMENT_PAGE,
    @SerializedName("preferredAddressPage") PREFERRED_ADDRESS_PAGE,
    @SerializedName("eloverblik.dk") EL_OVERBLIK,
    @SerializedName("back") BACK,
    @SerializedName("forgotPasswordPage") FORGOT_PASSWORD_PAGE,
    @SerializedName("webSite") WEBSITE,
    @SerializedName("loginPage") LOGIN_PAGE,
    @SerializedName("contractPage") CONTRACT_PAGE,
    @SerializedName("changePassword") CHANGE_PASSWORD,
    @SerializedName("energyDistribution") ENERGY_DISTRIBUTION,
    @SerializedName("consent") CONSENT_PAGE,
    @SerializedName("contentPage") CONTENT_PAGE,
    @SerializedName("pushSettingPage") PUSH_SETTINGS_PAGE,
    @SerializedName("localPushSettingPage") LOCAL_PUSH_SETTINGS_PAGE,
    @SerializedName("formPage") FORM_PAGE,
    @SerializedName("accommodationSizeInSquareMeters") PROFILE_INFORMATION_ACCOMMODATION_SIZE_IN_SQUARE_METERS,
    @SerializedName("primaryAddress") PROFILE_INFORMATION_PRIMARY_ADDRESS,
    @SerializedName("accommodationType") PROFILE_INFORMATION_ACCOMMODATION_TYPE,
    @SerializedName("houseHoldSize") PROFILE_INFORMATION_HOUSEHOLD_SIZE,
    @SerializedName("primaryMotivation") PROFILE_INFORMATION_PRIMARY_MOTIVATION,
    @SerializedName("powerHeatingMethod") PROFILE_INFORMATION_POWER_HEATING_METHOD,
    @SerializedName("text") PROFILE_INFORMATION_TEXT,
    @SerializedName("evCarInformation") PROFILE_INFORMATION_EV_CAR_INFORMATION,
    /**
     * UNKNOWN has no SerializedName and sits before CONSUMPTION, which shifts CONSUMPTION's
     * ordinal but not its parcel form, since parceling uses the name.
     */
    @SerializedDefaultValue UNKNOWN,
    @SerializedName("consumption") CONSUMPTION;

    /**
     * Named CREATOR so the companion object is exposed as the static CREATOR field that Android's
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<RoutingTarget> {
        override fun createFromParcel(parcel: Parcel): RoutingTarget {
            // A null string throws NullPointerException and a string naming no constant throws
            // IllegalArgumentException, so "BACK" gives BACK but the wire name "back" fails.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<RoutingTarget>(size)
    }

    /**
     * 0 because the parcel holds a single string and no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
