/*
 * Sets remote-config values before launch, then waits for the text that each start path shows: the
 * login header, the forced-update title, the maintenance title, or the connection-failed string
 * once the network is lost. The @After hook sets the minimum version back to 0 and turns
 * maintenance off, so these values do not carry into the next test.
 */
package com.zaldeto.zaldeto

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.net.ConnectivityManager

// The first screen, the forced-update dialog, the maintenance screen and the offline notice
class StartTest : AppTest() {

    @After
    fun resetRemoteConfig() {
        FirebaseRemoteConfig.setValue(RemoteConfigActivity.MINIMUM_VERSION_CODE, 0L)
        FirebaseRemoteConfig.setValue(RemoteConfigActivity.MAINTENANCE_ENABLED, false)
    }

    @Test
    fun launchShowsLoginWhenNobodyIsLoggedIn() {
        val activity = launch().get()
        waitForText(activity, LOGIN_HEADER)
    }

    @Test
    fun tooOldVersionShowsTheForcedUpdateDialog() {
        // One above the build's own version code, so the running app counts as too old.
        FirebaseRemoteConfig.setValue(RemoteConfigActivity.MINIMUM_VERSION_CODE, BuildConfig.VERSION_CODE + 1L)
        FirebaseRemoteConfig.setValue(RemoteConfigActivity.MINIMUM_VERSION_TITLE, "Opdater appen")
        val activity = launch().get()
        waitForText(activity, "Opdater appen")
    }

    @Test
    fun maintenanceShowsTheMaintenanceScreen() {
        FirebaseRemoteConfig.setValue(RemoteConfigActivity.MAINTENANCE_ENABLED, true)
        FirebaseRemoteConfig.setValue(RemoteConfigActivity.MAINTENANCE_TITLE, "Vi opdaterer")
        val activity = launch().get()
        waitForText(activity, "Vi opdaterer")
    }

    @Test
    fun lostNetworkShowsTheOfflineNotice() {
        val activity = launch().get()
        val connectivityManager = activity.getSystemService(ConnectivityManager::class.java)
        stopBackend()
        // The backend is already stopped when every registered network callback is told the active
        // network is lost.
        shadowOf(connectivityManager).networkCallbacks.forEach { it.onLost(connectivityManager.activeNetwork) }
        waitForText(activity, activity.getString(R.string.connection_failed))
    }

    companion object {
        /**
         * StartApp waits for this same header before it prints the first screen.
         */
        const val LOGIN_HEADER = "Log ind"
    }
}
