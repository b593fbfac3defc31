/*
 * Saves the user's three cookie consent choices and applies them to Firebase Analytics,
 * Crashlytics and Amplify Analytics. Every choice goes through setAppConsents, which writes the
 * prefs first. It then maps the statistics flag to analytics collection and the functional flag to
 * the Crashlytics user id. setInitialConsents reapplies the stored flags without touching
 * isConsentGiven, and the two query methods read only the prefs.
 */
package com.zaldeto.zaldeto.managers

import com.amplifyframework.core.Amplify
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.core.component.KoinComponent

class ConsentManager(
    val firebaseAnalytics: FirebaseAnalytics,
    val prefsManager: PrefsManager,
    val crashlytics: FirebaseCrashlytics
) : KoinComponent {
    fun enableOnlyNecessaryConsents() = setAppConsents(false, false, false)

    fun enableAllConsents() = setAppConsents(true, true, true)

    fun handleCustomConsents(
        isMarketingCookiesEnabled: Boolean,
        isFunctionCookiesEnabled: Boolean,
        isStatisticCookiesEnabled: Boolean
    ) = setAppConsents(isMarketingCookiesEnabled, isFunctionCookiesEnabled, isStatisticCookiesEnabled)

    private fun setAppConsents(
        isMarketingCookiesEnabled: Boolean, isFunctionCookiesEnabled: Boolean, isStatisticCookiesEnabled: Boolean
    ) {

        // Save consents to prefs
        prefsManager.isStatisticalCookiesEnabled = isStatisticCookiesEnabled
        prefsManager.isFunctionalCookiesEnabled = isFunctionCookiesEnabled
        prefsManager.isMarketingCookiesEnabled = isMarketingCookiesEnabled
        // Marks that a choice was made, whatever the three flags are.
        prefsManager.isConsentGiven = true

        // Set them in firebase
        firebaseAnalytics.setAnalyticsCollectionEnabled(isStatisticCookiesEnabled)

        // Set them in Amplify and Crashlytics
        setCrashlyticsUserId(isFunctionCookiesEnabled)
    }

    fun setInitialConsents() {
        firebaseAnalytics.setAnalyticsCollectionEnabled(prefsManager.isStatisticalCookiesEnabled)
        setCrashlyticsUserId(prefsManager.isFunctionalCookiesEnabled)
    }

    private fun setCrashlyticsUserId(isFunctionCookiesEnabled: Boolean) {
        // Set them in Amplify
        prefsManager.customerNo?.let {
            Amplify.Analytics.identifyUser(it, null)
        }

        if (isFunctionCookiesEnabled) {
            prefsManager.customerNo?.let { crashlytics.setUserId(it) }
        } else {
            // An empty id replaces any customer number set earlier. When functional consent is on
            // but no customer number exists, the previous id stays.
            crashlytics.setUserId("")
        }

    }

    fun isAllConsentGiven() = prefsManager.run {
        isMarketingCookiesEnabled && isFunctionalCookiesEnabled && isStatisticalCookiesEnabled
    }

    fun hasOnlyNecessaryConsentGiven() = prefsManager.run {
        // isConsentGiven is required so that three false flags mean necessary-only only after a
        // choice was saved.
        !isMarketingCookiesEnabled && !isFunctionalCookiesEnabled && !isStatisticalCookiesEnabled && isConsentGiven
    }
}
