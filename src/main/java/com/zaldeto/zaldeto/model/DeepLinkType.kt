/*
 * Models every deep-link destination as a subclass of one sealed base that holds a type string, an
 * optional route into a screen and the id of the tab to select. Each subclass sets those three
 * values in its own constructor call to the base, so creating an instance is enough to know where
 * to go; a null route leaves navigation at the tab alone. Every subclass implements Parcelable by
 * hand so instances can travel in Android bundles and intents. The subclasses without data write
 * one placeholder int and rebuild through their no-argument constructor, while the four with data
 * write only that value. The companion turns the page name a push message carries into a new
 * instance.
 */
package com.zaldeto.zaldeto.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.store.Selector
import com.zaldeto.zaldeto.store.Store

/**
 * type is the string key of the destination, route is the screen to open on top of the tab or
 * null, and tabId is the R.id of the tab. route is a var and can be replaced after construction,
 * but no subclass writes it to the parcel. After a round trip it holds whatever the constructor
 * computes again, not a replaced value.
 */
sealed class DeepLinkType(
    val type: String,
    var route: Routing?,
    val tabId: Int
) : Parcelable {

    /**
     * Home tab with no route. Its whole parcel form is the int 1, and nothing reading it checks
     * that value.
     */
    class Home() : DeepLinkType(
        HOME,
        null,
        R.id.home
    ), Parcelable {
        constructor(parcel: Parcel) : this() {
            // Reading the placeholder moves the parcel position past the four bytes writeToParcel
            // wrote, keeping any data that follows in the same parcel aligned.
            parcel.readInt()
        }

        /**
         * Only a placeholder is written, because type, route and tabId are fixed for this subclass
         * and come back from the constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        /**
         * Returns 0 because nothing written is a file descriptor; every subclass below does the
         * same.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static field with that name, which is
         * the field Android looks up when it unparcels a Home.
         */
        companion object CREATOR : Parcelable.Creator<Home> {
            override fun createFromParcel(parcel: Parcel): Home {
                return Home(parcel)
            }

            /**
             * Used when a typed array of Home is read from a parcel; every slot starts as null and
             * is filled by the reader.
             */
            override fun newArray(size: Int): Array<Home?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same target as Home, the home tab with no route, but with its own type string and class, so
     * code testing either one can tell the two apart.
     */
    class Empty() : DeepLinkType(
        EMPTY,
        null,
        R.id.home
    ), Parcelable {
        constructor(parcel: Parcel) : this() {
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Empty> {
            override fun createFromParcel(parcel: Parcel): Empty {
                return Empty(parcel)
            }

            override fun newArray(size: Int): Array<Empty?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Selects the consumption tab and opens no screen on top of it.
     */
    class Consumption() : DeepLinkType(
        CONSUMPTION,
        null,
        R.id.consumption
    ), Parcelable {
        constructor(parcel: Parcel) : this() {
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Consumption> {
            override fun createFromParcel(parcel: Parcel): Consumption {
                return Consumption(parcel)
            }

            override fun newArray(size: Int): Array<Consumption?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Its type string is "tallies" and it opens the payment tab with no route.
     */
    class Payment() : DeepLinkType(
        PAYMENT,
        null,
        R.id.payment
    ), Parcelable {
        constructor(parcel: Parcel) : this() {
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Payment> {
            override fun createFromParcel(parcel: Parcel): Payment {
                return Payment(parcel)
            }

            override fun newArray(size: Int): Array<Payment?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The route is built from Store.currentState() during construction, so the metering point id
     * comes from the store state that exists at that moment. createFromParcel also goes through
     * the no-argument constructor, so an instance rebuilt from a parcel reads the store again
     * instead of restoring the id it had when written.
     */
    class PaymentMethod() : DeepLinkType(
        PAYMENT_METHOD,
        Routing.Payment.Change(Selector.getMeteringPointId(Store.currentState()), false),
        R.id.payment
    ), Parcelable {
        constructor(parcel: Parcel) : this() {
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PaymentMethod> {
            override fun createFromParcel(parcel: Parcel): PaymentMethod {
                return PaymentMethod(parcel)
            }

            override fun newArray(size: Int): Array<PaymentMethod?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Home tab, with a route to the FORGOT_PASSWORD_PAGE target and no extra data.
     */
    class ChangePassword() : DeepLinkType(
        CHANGE_PASSWORD,
        Routing.Target(RoutingTarget.FORGOT_PASSWORD_PAGE),
        R.id.home
    ), Parcelable {
        constructor(parcel: Parcel) : this() {
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ChangePassword> {
            override fun createFromParcel(parcel: Parcel): ChangePassword {
                return ChangePassword(parcel)
            }

            override fun newArray(size: Int): Array<ChangePassword?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Carries a ConfirmationPage and routes to Routing.PaymentReceipt built from it with both
     * flags true. Its parcel form is exactly what ConfirmationPage writes, with no class name or
     * marker in front.
     */
    class MobilePayConfirmation(
        val confirmationPage: ConfirmationPage
    ) : DeepLinkType(
        MOBILE_PAY_CONFIRMATION,
        Routing.PaymentReceipt(confirmationPage, true, true),
        R.id.home
    ), Parcelable {

        /**
         * Reads through the Creator that kotlinx.parcelize supplies for ConfirmationPage. This has
         * to mirror writeToParcel, which calls the page's own writeToParcel instead of
         * writeParcelable. Changing one side without the other shifts every later read from the
         * same parcel.
         */
        constructor(parcel: Parcel) : this(
            confirmationPage = parcelableCreator<ConfirmationPage>().createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The flags given by the caller are passed to the page unchanged.
            confirmationPage.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MobilePayConfirmation> {
            override fun createFromParcel(parcel: Parcel): MobilePayConfirmation {
                return MobilePayConfirmation(parcel)
            }

            override fun newArray(size: Int): Array<MobilePayConfirmation?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Opens the CONTRACT_PAGE target over the home tab; the parcel carries only the placeholder
     * int.
     */
    class ContractPage() : DeepLinkType(
        CONTRACT_PAGE,
        Routing.Target(RoutingTarget.CONTRACT_PAGE),
        R.id.home
    ), Parcelable {
        constructor(parcel: Parcel) : this() {
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ContractPage> {
            override fun createFromParcel(parcel: Parcel): ContractPage {
                return ContractPage(
                    parcel
                )
            }

            override fun newArray(size: Int): Array<ContractPage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * meteringPointId may be null and goes into Routing.Price as its second argument, with false
     * as the first. Unlike Price, this type stays on the home tab.
     */
    class PriceFromWidget(
        val meteringPointId: String? = null
    ) : DeepLinkType(
        PRICE_FROM_WIDGET,
        Routing.Price(false, meteringPointId),
        R.id.home
    ), Parcelable {
        /**
         * readString gives back the null that writeString wrote for a null id, so null survives
         * the round trip. An instance built with id "42" comes back with "42", and one built with
         * the default comes back with null.
         */
        constructor(parcel: Parcel) : this(
            meteringPointId = parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(meteringPointId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PriceFromWidget> {
            override fun createFromParcel(parcel: Parcel): PriceFromWidget {
                return PriceFromWidget(
                    parcel
                )
            }

            override fun newArray(size: Int): Array<PriceFromWidget?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Has the same route as PushPrice, Routing.Price(false, null), but selects the consumption
     * tab, while PushPrice selects home.
     */
    class Price() : DeepLinkType(
        PRICE,
        Routing.Price(false, null),
        R.id.consumption
    ), Parcelable {
        constructor(parcel: Parcel) : this() {
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Price> {
            override fun createFromParcel(parcel: Parcel): Price {
                return Price(parcel)
            }

            override fun newArray(size: Int): Array<Price?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Opens Routing.Profile.ProfileScreen with its flag false, on the home tab.
     */
    class Profile() : DeepLinkType(
        PROFILE,
        Routing.Profile.ProfileScreen(false),
        R.id.home
    ), Parcelable {
        constructor(parcel: Parcel) : this() {
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Profile> {
            override fun createFromParcel(parcel: Parcel): Profile {
                return Profile(parcel)
            }

            override fun newArray(size: Int): Array<Profile?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * webUrl defaults to an empty string, which is the value fromPush creates it with. The URL is
     * wrapped in WebsiteData and passed with the WEBSITE target.
     */
    class Website(
        val webUrl: String = ""
    ) : DeepLinkType(
        WEBSITE,
        Routing.Target(RoutingTarget.WEBSITE, WebsiteData(webUrl)),
        R.id.home
    ), Parcelable {
        /**
         * webUrl is a non-null String and writeToParcel always writes it, so the !! holds for
         * parcels this class wrote. A null string at this position throws NullPointerException
         * during unparceling.
         */
        constructor(parcel: Parcel) : this(
            webUrl = parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(webUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Website> {
            override fun createFromParcel(parcel: Parcel): Website {
                return Website(parcel)
            }

            override fun newArray(size: Int): Array<Website?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Selects the saveCO2 tab with no route; the parcel carries only the placeholder.
     */
    class SaveCO2() : DeepLinkType(
        SAVE_CO2,
        null,
        R.id.saveCO2
    ), Parcelable {
        constructor(parcel: Parcel) : this() {
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SaveCO2> {
            override fun createFromParcel(parcel: Parcel): SaveCO2 {
                return SaveCO2(parcel)
            }

            override fun newArray(size: Int): Array<SaveCO2?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Its type string is "energyDistribution". It opens the ENERGY_DISTRIBUTION target over the
     * home tab.
     */
    class DailyGreenEnergy() : DeepLinkType(
        DAILY_GREEN_ENERGY,
        Routing.Target(RoutingTarget.ENERGY_DISTRIBUTION),
        R.id.home
    ), Parcelable {
        constructor(parcel: Parcel) : this() {
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DailyGreenEnergy> {
            override fun createFromParcel(parcel: Parcel): DailyGreenEnergy {
                return DailyGreenEnergy(parcel)
            }

            override fun newArray(size: Int): Array<DailyGreenEnergy?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * fromPush returns it for "paymentPage". It lands on the payment tab with no route, like
     * Payment, but under its own type string.
     */
    class PushPayment() : DeepLinkType(
        PUSH_PAYMENT,
        null,
        R.id.payment
    ), Parcelable {
        constructor(parcel: Parcel) : this() {
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PushPayment> {
            override fun createFromParcel(parcel: Parcel): PushPayment {
                return PushPayment(parcel)
            }

            override fun newArray(size: Int): Array<PushPayment?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Unlike PaymentMethod, its route is a fixed target that does not read the store, so
     * construction and unparceling do not depend on store state.
     */
    class PushPaymentMethod() : DeepLinkType(
        PUSH_PAYMENT_METHOD,
        Routing.Target(RoutingTarget.PAYMENT_METHOD_PAGE),
        R.id.payment
    ), Parcelable {
        constructor(parcel: Parcel) : this() {
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PushPaymentMethod> {
            override fun createFromParcel(parcel: Parcel): PushPaymentMethod {
                return PushPaymentMethod(parcel)
            }

            override fun newArray(size: Int): Array<PushPaymentMethod?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * fromPush returns it for "consumptionPage". It selects the consumption tab with no route, the
     * same target as Consumption.
     */
    class PushConsumption() : DeepLinkType(
        PUSH_CONSUMPTION,
        null,
        R.id.consumption
    ), Parcelable {
        constructor(parcel: Parcel) : this() {
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PushConsumption> {
            override fun createFromParcel(parcel: Parcel): PushConsumption {
                return PushConsumption(parcel)
            }

            override fun newArray(size: Int): Array<PushConsumption?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * fromPush returns it for "pricePage". Its route matches Price, but the tab is home.
     */
    class PushPrice() : DeepLinkType(
        PUSH_PRICE,
        Routing.Price(false, null),
        R.id.home
    ), Parcelable {
        constructor(parcel: Parcel) : this() {
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PushPrice> {
            override fun createFromParcel(parcel: Parcel): PushPrice {
                return PushPrice(parcel)
            }

            override fun newArray(size: Int): Array<PushPrice?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * fromPush returns it for "frontPage". It selects the home tab with no route, the same target
     * as Home and Empty.
     */
    class PushHome() : DeepLinkType(
        PUSH_HOME,
        null,
        R.id.home
    ), Parcelable {
        constructor(parcel: Parcel) : this() {
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PushHome> {
            override fun createFromParcel(parcel: Parcel): PushHome {
                return PushHome(parcel)
            }

            override fun newArray(size: Int): Array<PushHome?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Home tab with no route. fromPush has no case that returns it.
     */
    class SupportLogin() : DeepLinkType(
        SUPPORT_LOGIN,
        null,
        R.id.home
    ), Parcelable {
        constructor(parcel: Parcel) : this() {
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SupportLogin> {
            override fun createFromParcel(parcel: Parcel): SupportLogin {
                return SupportLogin(parcel)
            }

            override fun newArray(size: Int): Array<SupportLogin?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * fromPush returns it for "pushSettingPage". It opens the PUSH_SETTINGS_PAGE target over the
     * home tab.
     */
    class PushSettings() : DeepLinkType(
        PUSH_SETTINGS,
        Routing.Target(RoutingTarget.PUSH_SETTINGS_PAGE),
        R.id.home
    ), Parcelable {
        constructor(parcel: Parcel) : this() {
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PushSettings> {
            override fun createFromParcel(parcel: Parcel): PushSettings {
                return PushSettings(parcel)
            }

            override fun newArray(size: Int): Array<PushSettings?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The only type that selects the help tab. contentPageId is passed as the CONTENT_PAGE
     * target's second argument, and fromPush creates it with the default empty id.
     */
    class ContentPage(
        val contentPageId: String = ""
    ) : DeepLinkType(
        CONTENT_PAGE,
        Routing.Target(RoutingTarget.CONTENT_PAGE, contentPageId),
        R.id.help
    ), Parcelable {
        /**
         * The same non-null rule as Website applies: writeToParcel always writes the non-null id,
         * and a null string here throws NullPointerException.
         */
        constructor(parcel: Parcel) : this(
            contentPageId = parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(contentPageId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ContentPage> {
            override fun createFromParcel(parcel: Parcel): ContentPage {
                return ContentPage(
                    parcel
                )
            }

            override fun newArray(size: Int): Array<ContentPage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Opens the RECEIPT_PAGE target over the saveCO2 tab, the only routed type on that tab.
     */
    class ReceiptPage() : DeepLinkType(
        RECEIPT,
        Routing.Target(RoutingTarget.RECEIPT_PAGE),
        R.id.saveCO2
    ), Parcelable {
        constructor(parcel: Parcel): this() {
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ReceiptPage> {
            override fun createFromParcel(parcel: Parcel): ReceiptPage {
                return ReceiptPage(parcel)
            }

            override fun newArray(size: Int): Array<ReceiptPage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Opens the HOUSEHOLD_SIZE_PAGE target over the home tab; the parcel holds only the
     * placeholder.
     */
    class HouseholdSizePage() : DeepLinkType(
        HOUSEHOLD_SIZE,
        Routing.Target(RoutingTarget.HOUSEHOLD_SIZE_PAGE),
        R.id.home
    ), Parcelable {
        constructor(parcel: Parcel): this() {
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<HouseholdSizePage> {
            override fun createFromParcel(parcel: Parcel): HouseholdSizePage {
                return HouseholdSizePage(parcel)
            }

            override fun newArray(size: Int): Array<HouseholdSizePage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Opens the ACCOMMODATION_TYPE_PAGE target over the home tab; the parcel holds only the
     * placeholder.
     */
    class AccommodationTypePage() : DeepLinkType(
        ACCOMMODATION_TYPE,
        Routing.Target(RoutingTarget.ACCOMMODATION_TYPE_PAGE),
        R.id.home
    ), Parcelable {
        constructor(parcel: Parcel): this() {
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AccommodationTypePage> {
            override fun createFromParcel(parcel: Parcel): AccommodationTypePage {
                return AccommodationTypePage(parcel)
            }

            override fun newArray(size: Int): Array<AccommodationTypePage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Opens the CONSENT_PAGE target over the home tab with no extra data.
     */
    class ConsentPage() : DeepLinkType(
        CONSENT,
        Routing.Target(RoutingTarget.CONSENT_PAGE),
        R.id.home
    ), Parcelable {
        constructor(parcel: Parcel): this() {
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ConsentPage> {
            override fun createFromParcel(parcel: Parcel): ConsentPage {
                return ConsentPage(parcel)
            }

            override fun newArray(size: Int): Array<ConsentPage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Opens the PRIVACY_PAGE target over the home tab with no extra data.
     */
    class PrivacyPage() : DeepLinkType(
        PRIVACY,
        Routing.Target(RoutingTarget.PRIVACY_PAGE),
        R.id.home
    ), Parcelable {
        constructor(parcel: Parcel): this() {
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PrivacyPage> {
            override fun createFromParcel(parcel: Parcel): PrivacyPage {
                return PrivacyPage(parcel)
            }

            override fun newArray(size: Int): Array<PrivacyPage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Opens the PRIMARY_MOTIVATION_PAGE target over the home tab with no extra data.
     */
    class PrimaryMotivationPage() : DeepLinkType(
        PRIMARY_MOTIVATION,
        Routing.Target(RoutingTarget.PRIMARY_MOTIVATION_PAGE),
        R.id.home
    ), Parcelable {
        constructor(parcel: Parcel): this() {
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PrimaryMotivationPage> {
            override fun createFromParcel(parcel: Parcel): PrimaryMotivationPage {
                return PrimaryMotivationPage(parcel)
            }

            override fun newArray(size: Int): Array<PrimaryMotivationPage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Opens the PREFERRED_ADDRESS_PAGE target over the home tab with no extra data.
     */
    class PreferredAddressPage() : DeepLinkType(
        PREFERRED_ADDRESS,
        Routing.Target(RoutingTarget.PREFERRED_ADDRESS_PAGE),
        R.id.home
    ), Parcelable {
        constructor(parcel: Parcel): this() {
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PreferredAddressPage> {
            override fun createFromParcel(parcel: Parcel): PreferredAddressPage {
                return PreferredAddressPage(parcel)
            }

            override fun newArray(size: Int): Array<PreferredAddressPage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Its type string is "formPage". It opens the FORM_PAGE target over the home tab.
     */
    class FormSettings() : DeepLinkType(
        FORM,
        Routing.Target(RoutingTarget.FORM_PAGE),
        R.id.home
    ), Parcelable {
        constructor(parcel: Parcel): this() {
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FormSettings> {
            override fun createFromParcel(parcel: Parcel): FormSettings {
                return FormSettings(parcel)
            }

            override fun newArray(size: Int): Array<FormSettings?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The type strings are private, so code outside this class sees them only through an
     * instance's type field. WEBSITE and CONTENT_PAGE serve both as type strings and as push page
     * names.
     */
    companion object {
        private const val HOME = "home"
        private const val CONTRACT_PAGE = "contractPage"
        private const val EMPTY = "empty"
        private const val CONSUMPTION = "consumption"
        private const val PAYMENT = "tallies"
        private const val PAYMENT_METHOD = "paymentmethod"
        private const val CHANGE_PASSWORD = "changePassword"
        private const val MOBILE_PAY_CONFIRMATION = "mobilePayConfirmation"
        private const val PRICE_FROM_WIDGET = "priceFromPriceWidget"
        private const val PRICE = "prices"
        private const val PROFILE = "profile"
        private const val WEBSITE = "webSite"
        private const val SAVE_CO2 = "saveco2"
        private const val PUSH_PAYMENT = "paymentPage"
        private const val PUSH_PAYMENT_METHOD = "paymentMethodPage"
        private const val PUSH_CONSUMPTION = "consumptionPage"
        private const val PUSH_PRICE = "pricePage"
        private const val PUSH_HOME = "frontPage"
        private const val SUPPORT_LOGIN = "silentlogin"
        private const val PUSH_SETTINGS = "pushSettingPage"
        private const val DAILY_GREEN_ENERGY = "energyDistribution"
        private const val CONTENT_PAGE = "contentPage"
        private const val RECEIPT = "receiptPage"
        private const val ACCOMMODATION_TYPE = "accommodationTypePage"
        private const val HOUSEHOLD_SIZE = "householdSizePage"
        private const val CONSENT = "consentPage"
        private const val PRIVACY = "privacyPage"
        private const val PRIMARY_MOTIVATION = "primaryMotivationPage"
        private const val PREFERRED_ADDRESS = "preferredAddressPage"
        private const val FORM = "formPage"

        // A push message names its page with one of these types
        fun fromPush(page: String?): DeepLinkType? = when (page) {
            // when compares Strings by equality, so matching is exact and case-sensitive:
            // "PaymentPage" matches nothing. A null page or any name not listed returns null, and
            // each match builds a new instance.
            PUSH_PAYMENT -> PushPayment()
            PUSH_PAYMENT_METHOD -> PushPaymentMethod()
            PUSH_CONSUMPTION -> PushConsumption()
            PUSH_PRICE -> PushPrice()
            PUSH_HOME -> PushHome()
            PUSH_SETTINGS -> PushSettings()
            // The push name becomes the type only; ContentPage and Website get their default empty
            // id and URL, because page is the only input fromPush receives.
            CONTENT_PAGE -> ContentPage()
            WEBSITE -> Website()
            else -> null
        }
    }
}
