/*
 * Sends screens and events from two shared streams in Dependencies to both Firebase Analytics and
 * Amplify Analytics. Construction subscribes at once, and each item the streams emit is handled on
 * the main thread by trackScreen or trackEvent. Each path cleans up names before building a
 * Firebase Bundle and an Amplify event from the same values. Screen names are trimmed and have
 * spaces replaced by underscores, and event fields are also lowercased. User properties take a
 * separate, direct path: setUserProperty writes the same key and value to Firebase and to
 * Amplify's global properties. setWidgetUserProperty derives two such properties from home-screen
 * widget flags in PrefsManager.
 */
package com.zaldeto.zaldeto.managers

import android.os.Bundle

import com.amplifyframework.analytics.AnalyticsEvent
import com.amplifyframework.analytics.AnalyticsProperties
import com.amplifyframework.core.Amplify
import com.zaldeto.zaldeto.base.Dependencies
import com.zaldeto.zaldeto.util.convertSpacesToUnderscores
import com.google.firebase.analytics.FirebaseAnalytics

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import timber.log.Timber

data class TrackingManager(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val prefsManager: PrefsManager
) {

    /**
     * Holds both subscriptions made in subscribeTracking.
     */
    private val disposeBag = CompositeDisposable()

    /**
     * Subscribing here means tracking starts as soon as the manager is built, with no separate
     * start call.
     */
    init {
        subscribeTracking()
    }

    private fun subscribeTracking() {
        // observeOn moves handling to the main thread, whatever thread called onNext.
        Dependencies.screens
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    trackScreen(it)
                },
                {}
            )
            .addTo(disposeBag)
        Dependencies.events
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    trackEvent(it)
                },
                {}
            )
            .addTo(disposeBag)
    }

    private fun trackScreen(screen: TrackingScreen) {
        // Only trimmed with spaces replaced, case kept: " Home Page " becomes "Home_Page".
        val screenName = screen.screenName.trim().replace(" ", "_")
        // Skips building the log string when no Timber tree is planted.
        if (Timber.treeCount() > 0) {
            Timber.d("Tracking screen: $screenName")
        }

        trackFirebaseScreen(screenName, screen.label)
        // Amplify receives only the name; the label goes to Firebase alone.
        trackAmplifyScreen(screenName)
    }

    private fun trackAmplifyScreen(screenName: String) {
        // Records a bare event named after the screen, with no properties.
        Amplify.Analytics.recordEvent(screenName)
    }

    private fun trackFirebaseScreen(screenName: String, label: String?) {
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            // screen_label is added only when a label exists; a null label leaves just the screen
            // name.
            label?.let {
                putString("screen_label", it)
            }
        }
        // Uses the standard screen_view event rather than a custom event name.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    private fun trackEvent(event: TrackingEvent) {
        // Each of the four fields is trimmed, has spaces replaced and is lowercased, so " Price
        // Check " becomes "price_check".
        val categoryName = event.category.trim()
            .replace(" ", "_")
            .lowercase()
        val action = event.action.trim()
            .replace(" ", "_")
            .lowercase()
        val label = event.label.trim()
            .replace(" ", "_")
            .lowercase()
        val value = event.value.trim()
            .replace(" ", "_")
            .lowercase()
        // Map keys and values go through convertSpacesToUnderscores instead and are not lowercased
        // here.
        val params: Map<String, String> =
            event.map.mapKeys { it.key.convertSpacesToUnderscores() }.mapValues { it.value.convertSpacesToUnderscores() }

        // Both back ends receive the same cleaned-up values.
        trackFirebaseEvent(categoryName, action, label, value, params)
        trackAmplifyEvent(categoryName, action, label, value, params)
    }

    private fun trackFirebaseEvent(
        categoryName: String,
        action: String,
        label: String,
        value: String,
        params: Map<String, String>
    ) {
        val bundle = Bundle().apply {
            putString("action", action)
            putString("label", label)
            putString("value", value)
            // Params are written after action, label and value, so a param with one of those keys
            // replaces the standard value in the Bundle.
            for ((key, eventValue) in params) {
                putString(key, eventValue)
                if (Timber.treeCount() > 0) {
                    Timber.d("EventParams $key, $eventValue")
                }
            }
        }
        if (Timber.treeCount() > 0) {
            Timber.d("Tracking event: category: $categoryName " + "action: $action " + "label: $label")
        }
        // The category becomes the Firebase event name, and action, label and value travel as
        // parameters.
        firebaseAnalytics.logEvent(categoryName, bundle)
    }

    private fun trackAmplifyEvent(
        categoryName: String,
        action: String,
        label: String,
        value: String,
        params: Map<String, String>
    ) {
        val event = AnalyticsEvent.builder()
            .name(categoryName)
        // Here params are added first, and action, label and value are added after them.
        for ((key, eventValue) in params) {
            event.addProperty(key, eventValue)
        }
        val e = event.addProperty("action", action)
            .addProperty("label", label)
            .addProperty("value", value)
            .build()
        Amplify.Analytics.recordEvent(e)
    }

    /**
     * Public entry point that sends the value's type string to both back ends.
     */
    fun setUserProperty(property: UserProperty, value: UserPropertyValue) {
        setUserProperty(property, value.type)
        setAmplifyUserProperty(property, value.type)
    }

    private fun setAmplifyUserProperty(property: UserProperty, value: String) {
        val e = AnalyticsProperties.builder().add(property.type, value).build()
        // Amplify attaches global properties to events recorded afterwards.
        Amplify.Analytics.registerGlobalProperties(e)
    }

    /**
     * Overload taking the raw string; the public overload resolves to it because value.type is
     * passed.
     */
    private fun setUserProperty(property: UserProperty, value: String) {
        if (Timber.treeCount() > 0) {
            Timber.d("UserProperty: ${property.type} $value")
        }
        firebaseAnalytics.setUserProperty(property.type, value)
    }

    fun setWidgetUserProperty() {
        val isPriceWidget = prefsManager.isPriceWidgetOnHomeScreen
        val isGreenWidget = prefsManager.isGreenEnergyWidgetOnHomeScreen
        val isCheapestPeriodWidget = prefsManager.isCheapestPeriodWidgetOnHomeScreen
        // Price and green flags map to one of four values: price true with green false gives
        // PriceWidget, and both false gives NoWidget.
        val widgetStatus = when {
            isPriceWidget && !isGreenWidget -> UserPropertyValue.PriceWidget
            !isPriceWidget && isGreenWidget -> UserPropertyValue.GreenEnergyWidget
            isPriceWidget && isGreenWidget -> UserPropertyValue.BothWidget
            else -> UserPropertyValue.NoWidget
        }

        // The cheapest-period flag is reported as its own property.
        val cheapestPeriodWidgetStatus = if (isCheapestPeriodWidget) {
            UserPropertyValue.IsAdded
        } else {
            UserPropertyValue.IsNotAdded
        }

        setUserProperty(UserProperty.CheapestPeriodWidgetStatus, cheapestPeriodWidgetStatus)
        setUserProperty(UserProperty.WidgetStatus, widgetStatus)
    }
}
