/*
 * Checks the tracking-consent dialog a returning customer sees on the front page, in three cases:
 * accepting all, choosing in the details screen, and confirming with nothing chosen. The view
 * helper waits until the controller class held in screen is in the router's back stack with a
 * created view, then returns that view. tapText and every button lookup go through view. A test
 * that moves to the details screen must reassign screen first, because later lookups search only
 * for that class. Results are read from PrefsManager, Firebase and Amplify.
 */
package com.zaldeto.zaldeto.screens.consent

import android.view.View
import android.widget.TextView
import com.amplifyframework.core.Amplify
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zaldeto.zaldeto.AppTest
import com.zaldeto.zaldeto.MainActivity
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.customviews.SwitchButton
import com.zaldeto.zaldeto.managers.PrefsManager
import com.zaldeto.zaldeto.screens.consentdetails.ConsentDetailsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RuntimeEnvironment

// Tracking consent, asked on the front page while none is given, and its details
class ConsentTest : AppTest() {

    /**
     * A getter, so each read fetches PrefsManager from Koin at that moment.
     */
    private val prefs get() = get<PrefsManager>(PrefsManager::class.java)
    private val analytics get() = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())

    // The front page may open other dialogs (marketing) over or under the consent: find the screen in the back stack
    private var screen: Class<*> = ConsentView::class.java

    private fun view(activity: MainActivity): View {
        // Each poll also stores the activity's current texts in shown. The view check matters
        // because a controller can be in the back stack before its view is created.
        waitUntil { shown = texts(activity); router(activity).backstack.any { screen.isInstance(it.controller) && it.controller.view != null } }
        // last picks the newest match when the class occurs more than once in the back stack.
        return router(activity).backstack.last { screen.isInstance(it.controller) }.controller.view!!
    }

    // Taps the row that shows the text: the text's nearest clickable ancestor
    private fun tapText(activity: MainActivity, text: String) {
        // Depth-first search in child order. It returns the first TextView whose text equals the
        // given text exactly.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View? = find(view(activity))
        // Climbs the parents until one has a click listener. If none has one, v ends as null and
        // `!!` below fails the test.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    // A returning customer (second login) without consent: the front page asks for it
    private fun openConsent(): MainActivity {
        logIn()
        logIn()
        val activity = launch().get()
        // Waits for the consent view before its heading text is searched.
        view(activity)
        waitForText(activity, "Vi passer på dine data")
        return activity
    }

    @Test
    fun acceptingAllOnTheFrontPageTurnsOnAnalyticsAndCrashReports() {
        val activity = openConsent()
        tapText(activity, "Accepter alle")
        // Tapping an option only selects it. The primary button confirms, and only then is the
        // consent stored.
        view(activity).findViewById<View>(R.id.consentPrimaryActionButton).performClick()
        waitUntil { prefs.isConsentGiven }
        waitUntil { prefs.isStatisticalCookiesEnabled && prefs.isMarketingCookiesEnabled && analytics.collectionEnabled }
        // Accepting all must set the same customer id on Crashlytics and on Amplify analytics. In
        // detailsKeepTheChosenConsentsOnly, where only statistics is chosen, the Crashlytics user
        // id stays empty.
        waitUntil { FirebaseCrashlytics.getInstance().userId == "100200300" && Amplify.Analytics.userId == "100200300" }
    }

    @Test
    fun detailsKeepTheChosenConsentsOnly() {
        val activity = openConsent()
        view(activity).findViewById<View>(R.id.consentSecondaryActionButton).performClick()
        // Set before the next view call, so lookups now wait for the details screen instead of the
        // consent view.
        screen = ConsentDetailsView::class.java
        waitForText(activity, "Dine samtykker")
        view(activity).findViewById<SwitchButton>(R.id.consentDetailsStatisticSwitch).switch.isChecked = true
        // The switch's checked state is set directly, so the view model is given time to take the
        // change before confirming.
        letTheViewModelTakeTheInput()
        view(activity).findViewById<View>(R.id.consentDetailsPrimaryButton).performClick()
        waitUntil { prefs.isConsentGiven }
        assertTrue(prefs.isStatisticalCookiesEnabled)
        assertFalse(prefs.isFunctionalCookiesEnabled || prefs.isMarketingCookiesEnabled)
        // Statistics alone must not attach the customer id to crash reports.
        assertEquals("", FirebaseCrashlytics.getInstance().userId)
    }

    @Test
    fun doneWithoutAChoiceAsksForOne() {
        val activity = openConsent()
        view(activity).findViewById<View>(R.id.consentPrimaryActionButton).performClick()
        waitForText(activity, "Vælg en mulighed")
        assertFalse(prefs.isConsentGiven)
    }
}
