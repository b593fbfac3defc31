/*
 * Drives FirebaseNotificationService with a data message whose page key names a screen. It reads
 * the one notification posted from the shadow NotificationManager, then relaunches MainActivity
 * with that notification's saved content intent to see where a tap lands. A known page opens its
 * tab and an unknown one falls back to home. A launch with the notification-preferences category
 * opens push settings, or login when logged out.
 */
package com.zaldeto.zaldeto.managers

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.zaldeto.zaldeto.MainActivity
import com.zaldeto.zaldeto.screens.ScreenTest
import com.zaldeto.zaldeto.screens.consumption.ConsumptionView
import com.zaldeto.zaldeto.screens.home.HomeView
import com.zaldeto.zaldeto.screens.login.LoginView
import com.zaldeto.zaldeto.screens.pushsettings.PushSettingsView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// A push posts its notification, its tap opens the page it names, the system's notification settings open the push settings
class PushTest : ScreenTest() {

    // The notification a push with [page] posts
    private fun push(page: String): Notification {
        // Each push uses a fresh service instance. The message carries the page in its data map,
        // and a title and body as its notification payload.
        Robolectric.setupService(FirebaseNotificationService::class.java)
            .onMessageReceived(RemoteMessage(mapOf("page" to page), RemoteMessage.Notification("Dit forbrug", "Se ugens forbrug")))
        // single() fails unless exactly one notification was posted, so each test pushes only
        // once.
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
    }

    /**
     * Robolectric keeps the intent behind the notification's PendingIntent, and launching it
     * stands for the user's tap.
     */
    private fun tap(notification: Notification): MainActivity = launch(shadowOf(notification.contentIntent).savedIntent).get()

    @Test
    fun pushPostsItsNotificationOnTheAppsChannel() {
        val notification = push("consumptionPage")
        assertEquals(listOf(LocalNotificationManager.CHANNEL_ID, "Dit forbrug", "Se ugens forbrug"),
            listOf(notification.channelId, shadowOf(notification).contentTitle, shadowOf(notification).contentText))
    }

    @Test
    fun tappingAPushOpensThePageItNames() {
        logIn(returning = true)
        val activity = tap(push("consumptionPage"))
        waitUntil { onTab(activity) is ConsumptionView }
    }

    @Test
    fun tappingAPushOfAnUnknownPageOpensHome() {
        logIn(returning = true)
        val activity = tap(push("noSuchPage"))
        waitUntil { onTab(activity) is HomeView }
    }

    /**
     * An ACTION_MAIN intent carrying only the NOTIFICATION_PREFERENCES category, with no page
     * extra.
     */
    private fun openNotificationSettings() = launch(Intent(Intent.ACTION_MAIN).addCategory(MainActivity.NOTIFICATION_PREFERENCES)).get()

    @Test
    fun systemNotificationSettingsOpenPushSettings() {
        logIn(returning = true)
        waitForShown<PushSettingsView>(openNotificationSettings())
    }

    @Test
    fun systemNotificationSettingsLoggedOutOpenLogin() {
        waitForScreen<LoginView>(openNotificationSettings())
    }
}
