/*
 * Keeps app flags, sign-in tokens, counters, timestamps and small model objects in the app's
 * default SharedPreferences. Each public property of PrefsManager is delegated to a nested
 * PreferenceFieldDelegate subclass that holds a fixed key and a default value. Reading a property
 * calls getValue, which reads the owner's preferences field. Assigning a property calls setValue,
 * which writes that one key through an editor and apply(). Delegates cache nothing, so every read
 * goes back to SharedPreferences, and the two Gson delegates turn Parcelable models into JSON
 * strings with the owner's gson.
 */
package com.zaldeto.zaldeto.managers

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcelable
import androidx.preference.PreferenceManager
import com.zaldeto.zaldeto.model.CampaignBannerExpiration
import com.zaldeto.zaldeto.model.network.MarketingDialogDisplayData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Needs a Context only to resolve the default preferences file; gson is used only by the Gson
 * delegates, which reach it through thisRef.
 */
class PrefsManager(val context: Context, val gson: Gson) {

    /**
     * Shared by every delegate through thisRef, so any other code that opens the default
     * preferences for the same app sees and can change these same keys.
     */
    private val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Nested subclasses named Boolean, String, Float, Int and Long shadow the Kotlin types inside
     * this class, which is why the base and each subclass spell out kotlin.String and the like.
     * The key is fixed at construction; the property name passed to getValue and setValue is never
     * used.
     */
    private abstract class PreferenceFieldDelegate<T>(protected val key: kotlin.String, protected val defaultValue: T) :
        ReadWriteProperty<PrefsManager, T> {

        class Boolean(key: kotlin.String, defaultValue: kotlin.Boolean = false) :
            PreferenceFieldDelegate<kotlin.Boolean>(key, defaultValue) {

            override fun getValue(thisRef: PrefsManager, property: KProperty<*>): kotlin.Boolean {
                // Returns defaultValue only when the key is absent; SharedPreferences throws
                // ClassCastException if the key was stored with another type.
                return thisRef.preferences.getBoolean(key, defaultValue)
            }

            override fun setValue(
                thisRef: PrefsManager,
                property: KProperty<*>,
                value: kotlin.Boolean
            ) {
                // apply() updates the in-memory map at once and writes to disk in the background,
                // so a read right after sees the new value.
                thisRef.preferences.edit().putBoolean(key, value).apply()
            }
        }

        class String(key: kotlin.String, defaultValue: kotlin.String? = null) :
            PreferenceFieldDelegate<kotlin.String?>(key, defaultValue) {

            override fun getValue(thisRef: PrefsManager, property: KProperty<*>): kotlin.String? {
                return thisRef.preferences.getString(key, defaultValue)
            }

            override fun setValue(
                thisRef: PrefsManager,
                property: KProperty<*>,
                value: kotlin.String?
            ) {
                // SharedPreferences treats a null string as a remove, so the next read returns
                // this delegate's default, e.g. assigning null to refreshToken reads back as "".
                thisRef.preferences.edit().putString(key, value).apply()
            }
        }

        // Reads 0.0f when the key was never written, unless the caller passes another default.
        class Float(key: kotlin.String, defaultValue: kotlin.Float = 0.0f) :
            PreferenceFieldDelegate<kotlin.Float>(key, defaultValue) {

            override fun getValue(thisRef: PrefsManager, property: KProperty<*>): kotlin.Float {
                return thisRef.preferences.getFloat(key, defaultValue)
            }

            override fun setValue(
                thisRef: PrefsManager,
                property: KProperty<*>,
                value: kotlin.Float
            ) {
                thisRef.preferences.edit().putFloat(key, value).apply()
            }
        }

        // Reads 0 when the key was never written, unless the caller passes another default.
        class Int(key: kotlin.String, defaultValue: kotlin.Int = 0) :
            PreferenceFieldDelegate<kotlin.Int>(key, defaultValue) {

            override fun getValue(thisRef: PrefsManager, property: KProperty<*>): kotlin.Int {
                return thisRef.preferences.getInt(key, defaultValue)
            }

            override fun setValue(
                thisRef: PrefsManager,
                property: KProperty<*>,
                value: kotlin.Int
            ) {
                thisRef.preferences.edit().putInt(key, value).apply()
            }
        }

        // Reads 0L when the key was never written, unless the caller passes another default.
        class Long(key: kotlin.String, defaultValue: kotlin.Long = 0L) :
            PreferenceFieldDelegate<kotlin.Long>(key, defaultValue) {

            override fun getValue(thisRef: PrefsManager, property: KProperty<*>): kotlin.Long {
                return thisRef.preferences.getLong(key, defaultValue)
            }

            override fun setValue(
                thisRef: PrefsManager,
                property: KProperty<*>,
                value: kotlin.Long
            ) {
                thisRef.preferences.edit().putLong(key, value).apply()
            }
        }

        // Reads and writes exactly like the String delegate, as a plain string under its own key.
        class AuthString(key: kotlin.String, defaultValue: kotlin.String? = null) :
            PreferenceFieldDelegate<kotlin.String?>(key, defaultValue) {

            override fun getValue(thisRef: PrefsManager, property: KProperty<*>): kotlin.String? {
                return thisRef.preferences.getString(key, defaultValue)
            }

            override fun setValue(
                thisRef: PrefsManager,
                property: KProperty<*>,
                value: kotlin.String?
            ) {
                thisRef.preferences.edit().putString(key, value).apply()
            }
        }

        // The parcelable argument becomes the default, and that same instance is returned on every
        // read until the key has been written.
        class Gson<T : Parcelable>(key: kotlin.String, parcelable: T, val typeToken: TypeToken<T>) :
            PreferenceFieldDelegate<T>(key, parcelable) {

            override fun getValue(thisRef: PrefsManager, property: KProperty<*>): T {
                // A missing key returns the default without touching gson.
                val string = thisRef.preferences.getString(key, null) ?: return defaultValue
                // Gson parses the stored JSON into the TypeToken's type; a string that is not
                // valid JSON for that type makes Gson throw here.
                return thisRef.gson.fromJson(string, typeToken.type)
            }

            override fun setValue(thisRef: PrefsManager, property: KProperty<*>, value: T) {
                // The whole object is serialized again on each assignment, so changing fields on
                // an object returned by getValue is not saved until it is assigned back.
                val json = thisRef.gson.toJson(value)
                thisRef.preferences.edit().putString(key, json).apply()
            }

        }
    }
    /**
     * Same pattern as PreferenceFieldDelegate, but the property type is nullable, so a missing
     * value can read as null.
     */
    private abstract class PreferenceFieldDelegateNullable<T>(
        protected val key: String,
        protected val defaultValue: T?
    ) : ReadWriteProperty<PrefsManager, T?> {

        /**
         * Passes null as the base default, so a missing key always reads as null whatever
         * parcelable is given.
         */
        class Gson<T : Parcelable>(key: String, parcelable: T?, val typeToken: TypeToken<T>) :
            PreferenceFieldDelegateNullable<T?>(key, null) {

            override fun getValue(thisRef: PrefsManager, property: KProperty<*>): T? {
                val string = thisRef.preferences.getString(key, null) ?: return defaultValue
                return thisRef.gson.fromJson(string, typeToken.type)
            }

            override fun setValue(thisRef: PrefsManager, property: KProperty<*>, value: T?) {
                // Gson turns null into the string "null", which is stored rather than removing the
                // key; reading it back parses to null again.
                val json = thisRef.gson.toJson(value)
                thisRef.preferences.edit().putString(key, json).apply()
            }

        }
    }

    /**
     * Reads true until something writes false.
     */
    var homeFirstTime: Boolean by PreferenceFieldDelegate.Boolean(
        KEY_HOME_FIRST_TIME,
        true
    )
    var onboardingFirstTime: Boolean by PreferenceFieldDelegate.Boolean(
        KEY_ONBOARDING_FIRST_TIME,
        true
    )


    /**
     * Defaults to null, while refreshToken and idToken default to "", so callers checking sign-in
     * must handle both null and empty.
     */
    var accessToken: String? by PreferenceFieldDelegate.AuthString(KEY_ACCESS_TOKEN)
    var refreshToken: String? by PreferenceFieldDelegate.AuthString(KEY_REFRESH_TOKEN, "")
    var idToken: String? by PreferenceFieldDelegate.AuthString(KEY_ID_TOKEN, "")
    /**
     * Defaults to null when never written.
     */
    var customerNo: String? by PreferenceFieldDelegate.String(KEY_CUSTOMER_NO)
    var pushToken: String? by PreferenceFieldDelegate.String(KEY_PUSH_TOKEN, "")

    /**
     * Stays 0 until the first write, so a check like now minus this value treats the stored texts
     * as older than any threshold.
     */
    var lastStaticTextUpdateTimestamp: Long by PreferenceFieldDelegate.Long(KEY_LAST_STATIC_TEXT_UPDATE_TIMESTAMP)
    /**
     * Held as one raw string; any parsing is left to the caller.
     */
    var staticTexts: String? by PreferenceFieldDelegate.String(KEY_STATIC_TEXT)
    var isOnboarded: Boolean by PreferenceFieldDelegate.Boolean(KEY_IS_ONBOARDED)
    var enableBiometric: Boolean by PreferenceFieldDelegate.Boolean(KEY_ENABLE_BIOMETRIC)
    /**
     * state and stateVersion are separate keys written by separate apply() calls, so nothing here
     * keeps them in step.
     */
    var state: String? by PreferenceFieldDelegate.String(KEY_ROOT_STATE)
    var stateVersion: Int by PreferenceFieldDelegate.Int(KEY_STATE_VERSION)
    var showPriceWithTransport: Boolean by PreferenceFieldDelegate.Boolean(KEY_SHOW_PRICE_WITH_TRANSPORT)
    var hasShowcasedSaveCO2DragEffect: Boolean by PreferenceFieldDelegate.Boolean(
        KEY_HAS_SHOWCASED_SAVE_CO2_DRAG_EFFECT
    )

    var hasIntroDialogShown: Boolean by PreferenceFieldDelegate.Boolean(KEY_INTRO_DIALOG_SHOWN)

    /**
     * The three OnHomeScreen flags and their LastOpen twins are six separate booleans that all
     * default to false.
     */
    var isPriceWidgetOnHomeScreen: Boolean by PreferenceFieldDelegate.Boolean(KEY_IS_PRICE_WIDGET_ON_HOME_SCREEN)
    var isGreenEnergyWidgetOnHomeScreen: Boolean by PreferenceFieldDelegate.Boolean(
        KEY_IS_GREEN_ENERGY_WIDGET_ON_HOME_SCREEN
    )

    var isCheapestPeriodWidgetOnHomeScreen: Boolean by PreferenceFieldDelegate.Boolean(
        KEY_IS_CHEAPEST_PERIOD_WIDGET_ON_HOME_SCREEN
    )

    var isPriceWidgetOnHomeScreenLastOpen: Boolean by PreferenceFieldDelegate.Boolean(
        KEY_IS_PRICE_WIDGET_ON_HOME_SCREEN_LAST_OPEN
    )

    var isGreenEnergyWidgetOnHomeScreenLastOpen: Boolean by PreferenceFieldDelegate.Boolean(
        KEY_IS_GREEN_ENERGY_WIDGET_ON_HOME_SCREEN_LAST_OPEN
    )

    var isCheapestPeriodWidgetOnHomeScreenLastOpen: Boolean by PreferenceFieldDelegate.Boolean(
        KEY_IS_CHEAPEST_PERIOD_WIDGET_ON_HOME_SCREEN_LAST_OPEN
    )

    /**
     * All three cookie flags and isConsentGiven default to false, so nothing counts as enabled
     * until it is written.
     */
    var isFunctionalCookiesEnabled: Boolean by PreferenceFieldDelegate.Boolean(
        KEY_IS_FUNCTIONAL_COOKIES_ENABLED,
        false
    )
    var isMarketingCookiesEnabled: Boolean by PreferenceFieldDelegate.Boolean(
        KEY_IS_MARKETING_COOKIES_ENABLED,
        false
    )
    var isStatisticalCookiesEnabled: Boolean by PreferenceFieldDelegate.Boolean(
        KEY_IS_STATISTICAL_COOKIES_ENABLED,
        false
    )

    var isConsentGiven: Boolean by PreferenceFieldDelegate.Boolean(
        KEY_IS_CONSENT_GIVEN,
        false
    )

    /**
     * The default CampaignBannerExpiration is built once when PrefsManager is constructed and
     * returned on each read until the key is written.
     */
    var campaignBannerExpiration: CampaignBannerExpiration by PreferenceFieldDelegate.Gson(
        KEY_IS_CAMPAIGN_BANNER_EXPIRED, CampaignBannerExpiration(), object : TypeToken<CampaignBannerExpiration>() {}
    )

    var isSupportOneTimeLogin: Boolean by PreferenceFieldDelegate.Boolean(
        KEY_IS_ONE_TIME_LOGIN,
        false
    )

    /**
     * An increment such as pricePageOpenedAmount++ is a separate read and write, so concurrent
     * increments can lose a count.
     */
    var pricePageOpenedAmount: Int by PreferenceFieldDelegate.Int(KEY_PRICE_PAGE_OPENED_AMOUNT, 0)
    var lastReviewOpenAttempt: Long by PreferenceFieldDelegate.Long(KEY_LAST_REVIEW_OPEN_ATTEMPT, 0L)
    var pushNotificationLastAsked: Long by PreferenceFieldDelegate.Long(KEY_NOTIFICATION_LAST_ASKED, 0L)

    /**
     * Stored as a Long even though it is a count, so it must be written back as a Long to avoid a
     * ClassCastException on read.
     */
    var pushNotificationAskedCount: Long by PreferenceFieldDelegate.Long(KEY_NOTIFICATION_ASKED_COUNT, 0L)

    var hasNativePushDialogShown: Boolean by PreferenceFieldDelegate.Boolean(KEY_HAS_NATIVE_PUSH_DIALOG_SHOWN, false)

    var marketingDialogLastDisplayed: Long by PreferenceFieldDelegate.Long(KEY_MARKETING_DIALOG_LAST_DISPLAYED, 0L)

    /**
     * Reads null until a value is assigned, and again after null is assigned.
     */
    var marketingDialogDisplayData: MarketingDialogDisplayData? by PreferenceFieldDelegateNullable.Gson(KEY_MARKETING_DIALOG_DISPLAY_DATA, null, object : TypeToken<MarketingDialogDisplayData>() {})

    var formDeliveredTimeStamp: Long by PreferenceFieldDelegate.Long(KEY_FORM_DELIVERED_TIMESTAMP, 0L)

    /**
     * The three widget timestamps are independent Long keys that start at 0.
     */
    var widgetPriceLastUpdated: Long by PreferenceFieldDelegate.Long(KEY_WIDGET_PRICE_LAST_UPDATED, 0L)
    
    var widgetCheapestPeriodLastUpdated: Long by PreferenceFieldDelegate.Long(KEY_WIDGET_CHEAPEST_PERIOD_LAST_UPDATED, 0L)

    var widgetGreenEnergyLastUpdated: Long by PreferenceFieldDelegate.Long(KEY_WIDGET_GREEN_ENERGY_LAST_UPDATED, 0L)

    /**
     * Existing installs hold values under these exact strings, so editing a string makes the
     * matching property read its default.
     */
    companion object {
        private const val KEY_ACCESS_TOKEN = "ACCESS_TOKEN"
        private const val KEY_REFRESH_TOKEN = "REFRESH_TOKEN"
        private const val KEY_ID_TOKEN = "ID_TOKEN"
        private const val KEY_CUSTOMER_NO = "CUSTOMER_NO"
        private const val KEY_PUSH_TOKEN = "PUSH_TOKEN"

        private const val KEY_STATIC_TEXT = "STATIC_TEXTS"
        private const val KEY_LAST_STATIC_TEXT_UPDATE_TIMESTAMP = "LAST_STATIC_TEXT_UPDATE_TIMESTAMP"


        private const val KEY_HOME_FIRST_TIME = "HOME_FIRST_TIME"
        private const val KEY_ONBOARDING_FIRST_TIME = "ONBOARDING_FIRST_TIME"

        private const val KEY_ROOT_STATE = "ROOT_STATE"
        private const val KEY_STATE_VERSION = "ROOT_STATE_VERSION"
        private const val KEY_IS_ONBOARDED = "IS_ONBOARDED"
        private const val KEY_ENABLE_BIOMETRIC = "ENABLE_BIOMETRIC"
        private const val KEY_SHOW_PRICE_WITH_TRANSPORT = "SHOW_PRICE_WITH_TRANSPORT"

        private const val KEY_HAS_SHOWCASED_SAVE_CO2_DRAG_EFFECT = "HAS_SHOWCASED_SAVE_CO2_DRAG_EFFECT"
        private const val KEY_INTRO_DIALOG_SHOWN = "INTRO_DIALOG_SHOWN"

        private const val KEY_IS_PRICE_WIDGET_ON_HOME_SCREEN = "IS_PRICE_WIDGET_ON_HOME_SCREEN"
        private const val KEY_IS_GREEN_ENERGY_WIDGET_ON_HOME_SCREEN = "IS_GREEN_ENERGY_WIDGET_ON_HOME_SCREEN"
        private const val KEY_IS_CHEAPEST_PERIOD_WIDGET_ON_HOME_SCREEN = "IS_CHEAPEST_PERIOD_WIDGET_ON_HOME_SCREEN"

        private const val KEY_IS_PRICE_WIDGET_ON_HOME_SCREEN_LAST_OPEN = "IS_PRICE_WIDGET_ON_HOME_SCREEN_LAST_OPEN"
        private const val KEY_IS_GREEN_ENERGY_WIDGET_ON_HOME_SCREEN_LAST_OPEN = "IS_GREEN_ENERGY_WIDGET_ON_HOME_SCREEN_LAST_OPEN"
        private const val KEY_IS_CHEAPEST_PERIOD_WIDGET_ON_HOME_SCREEN_LAST_OPEN = "IS_CHEAPEST_PERIOD_WIDGET_ON_HOME_SCREEN_LAST_OPEN"

        private const val KEY_IS_FUNCTIONAL_COOKIES_ENABLED = "IS_FUNCTIONAL_COOKIES_ENABLED"
        // The stored string is spelled differently from the constant's name; stored consent data
        // is found only under this exact spelling.
        private const val KEY_IS_MARKETING_COOKIES_ENABLED = "IS_MARKENTING_COOKIES_ENABLED"
        private const val KEY_IS_STATISTICAL_COOKIES_ENABLED = "IS_STATISTICAL_COOKIES_ENABLED"
        private const val KEY_IS_CONSENT_GIVEN = "IS_CONSENT_GIVEN"
        // Despite the key text, this key holds the JSON object written by the
        // campaignBannerExpiration delegate, not a boolean.
        private const val KEY_IS_CAMPAIGN_BANNER_EXPIRED = "IS_CAMPAIGNBANNER_EXPIRED"

        private const val KEY_IS_ONE_TIME_LOGIN = "IS_ONE_TIME_LOGIN"

        private const val KEY_PRICE_PAGE_OPENED_AMOUNT = "PRICE_PAGE_OPENED_AMOUNT"

        private const val KEY_LAST_REVIEW_OPEN_ATTEMPT = "LAST_REVIEW_OPEN_ATTEMPT"

        private const val KEY_NOTIFICATION_LAST_ASKED = "NOTIFICATION_LAST_ASKED"
        private const val KEY_NOTIFICATION_ASKED_COUNT = "NOTIFICATION_ASKED_COUNT"

        private const val KEY_HAS_NATIVE_PUSH_DIALOG_SHOWN = "HAS_NATIVE_PUSH_DIALOG_SHOWN"

        private const val KEY_MARKETING_DIALOG_LAST_DISPLAYED = "MARKETING_DIALOG_LAST_DISPLAYED"

        private const val KEY_MARKETING_DIALOG_DISPLAY_DATA = "MARKETING_DIALOG_DISPLAY_DATA"

        private const val KEY_FORM_DELIVERED_TIMESTAMP = "FORM_DELIVERED_TIMESTAMP"

        private const val KEY_WIDGET_PRICE_LAST_UPDATED = "WIDGET_PRICE_LAST_UPDATED"
        private const val KEY_WIDGET_CHEAPEST_PERIOD_LAST_UPDATED = "WIDGET_CHEAPEST_PERIOD_LAST_UPDATED"
        private const val KEY_WIDGET_GREEN_ENERGY_LAST_UPDATED = "WIDGET_GREEN_ENERGY_LAST_UPDATED"
    }
}
