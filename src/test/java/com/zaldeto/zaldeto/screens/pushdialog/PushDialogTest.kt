/*
 * Turns notifications off in the NotificationManager shadow, switches Prisvarsler on in push
 * settings, and checks the dialog that follows. switchOnWithoutPermission is the shared path: log
 * in, open the profile, open push settings, report the body page as loaded, make sure the switch
 * is off, then turn it on. Accept asks for POST_NOTIFICATIONS, or opens the app's notification
 * settings once hasNativePushDialogShown is set. "Later" records when the user was last asked and
 * how many times, and the switch turns back off.
 */
package com.zaldeto.zaldeto.screens.pushdialog

import android.Manifest
import android.app.NotificationManager
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import com.zaldeto.zaldeto.AppTest
import com.zaldeto.zaldeto.MainActivity
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.customviews.SwitchButton
import com.zaldeto.zaldeto.managers.PrefsManager
import com.zaldeto.zaldeto.screens.bottomnavigation.BottomNavigationView
import com.zaldeto.zaldeto.screens.profile.ProfileView
import com.zaldeto.zaldeto.screens.pushsettings.PushSettingsView
import com.zaldeto.zaldeto.store.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

// The push pre-prompt, shown when a push setting is switched on while notifications are off
class PushDialogTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * PrefsManager is resolved from Koin on every read.
     */
    private val prefs get() = get<PrefsManager>(PrefsManager::class.java)

    /**
     * Searches the router's backstack for PushSettingsView instead of using the top screen, so the
     * switch can still be read while PushDialogView sits above it.
     */
    private fun priceSwitch(activity: MainActivity) =
        (find(router(activity).backstack.first { it.controller is PushSettingsView }.controller.view!!, "Prisvarsler")!!.parent as View)
            .findViewById<SwitchButton>(R.id.switchButton).switch

    // Push settings with notifications off, then "Prisvarsler" switched on
    private fun switchOnWithoutPermission(): Pair<ActivityController<MainActivity>, MainActivity> {
        // Notifications are disabled before launch, so the app already sees them off when the
        // switch is turned on.
        notifications.setNotificationsEnabled(false)
        logIn(returning = true)
        val controller = launch()
        val activity = controller.get()
        waitForScreen<BottomNavigationView>(activity)
        waitUntil { activity.findViewById<View>(R.id.profileButton) != null }
        activity.findViewById<View>(R.id.profileButton).performClick()
        waitForScreen<ProfileView>(activity).view!!.findViewById<View>(R.id.profileNotificationSettingsButton).performClick()
        val body = waitForScreen<PushSettingsView>(activity).view!!.findViewById<WebView>(R.id.bodyWebView)
        // The rows only appear after onPageFinished, which is called by hand once
        // loadDataWithBaseURL has been recorded.
        waitUntil { shadowOf(body).lastLoadDataWithBaseURL != null }
        shadowOf(body).webViewClient.onPageFinished(body, "file:///android_asset/")
        waitForText(activity, "Prisvarsler")
        // A switch left on from earlier is turned off first, so the following tap always turns it
        // on from off.
        if (priceSwitch(activity).isChecked) tap(priceSwitch(activity))
        tap(priceSwitch(activity))
        waitForScreen<PushDialogView>(activity)
        return controller to activity
    }

    @Test
    fun acceptAsksForThePermissionAndTheSettingIsSavedOnceGranted() {
        val (controller, activity) = switchOnWithoutPermission()
        waitForText(activity, "Slå notifikationer til")
        tap(activity, R.id.pushDialogAccept)
        waitForScreen<PushSettingsView>(activity)
        // Robolectric records the last permission request, and POST_NOTIFICATIONS must be among
        // its permissions.
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(activity).lastRequestedPermission.requestedPermissions)

        // The user allows notifications in the system dialog and comes back to the app
        notifications.setNotificationsEnabled(true)
        // Pause then resume mimics coming back from the system dialog. Only after this must the
        // backend keep true under "<address>/price" for the selected delivery.
        controller.pause().resume()
        val address = Store.currentState().selectedDelivery!!.uniqueId
        waitUntil { backend.kept("push")?.get("$address/price")?.asBoolean == true }
    }

    @Test
    fun laterIsRememberedAndTheSwitchTurnsBackOff() {
        val (_, activity) = switchOnWithoutPermission()
        tap(activity, R.id.pushDialogAskLater)
        waitForScreen<PushSettingsView>(activity)
        // The last-asked time must fall within a minute of now, and the asked count must be
        // exactly 1.
        assertTrue(System.currentTimeMillis() - prefs.pushNotificationLastAsked < 60_000)
        assertEquals(1L, prefs.pushNotificationAskedCount)
        waitUntil { !priceSwitch(activity).isChecked }
    }

    @Test
    fun afterTheSystemDialogWasRefusedAcceptOpensTheAppsNotificationSettings() {
        // Set before the flow starts, so the dialog opens in its "notifications are off" form.
        prefs.hasNativePushDialogShown = true
        val (_, activity) = switchOnWithoutPermission()
        waitForText(activity, "Notifikationer er slået fra")
        tap(activity, R.id.pushDialogAccept)
        waitForScreen<PushSettingsView>(activity)
        // Accept must start the app-notification-settings action and request no permission. The
        // elvis operator covers the case where no request was made at all.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertFalse(Manifest.permission.POST_NOTIFICATIONS in (shadowOf(activity).lastRequestedPermission?.requestedPermissions ?: emptyArray()))
    }
}
