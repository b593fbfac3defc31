/*
 * Opens push settings from the profile menu, flips Prisvarsler, and waits until the backend keeps
 * the new value under "<address>/price" for the selected delivery. It then goes back to the menu,
 * reopens the page, and checks that the switch shows that kept value.
 */
package com.zaldeto.zaldeto.screens.pushsettings

import android.view.View
import android.webkit.WebView
import com.zaldeto.zaldeto.AppTest
import com.zaldeto.zaldeto.MainActivity
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.customviews.SwitchButton
import com.zaldeto.zaldeto.screens.profile.ProfileView
import com.zaldeto.zaldeto.store.Store
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

// Push settings from the profile menu: a switch per notification type for the chosen address
class PushSettingsTest : AppTest() {

    // The rows show once the body's web view has loaded its page, which a phone reports by itself
    private fun openPushSettings(activity: MainActivity) {
        top(activity)!!.view!!.findViewById<View>(R.id.profileNotificationSettingsButton).performClick()
        val body = waitForScreen<PushSettingsView>(activity).view!!.findViewById<WebView>(R.id.bodyWebView)
        waitUntil { shadowOf(body).lastLoadDataWithBaseURL != null }
        shadowOf(body).webViewClient.onPageFinished(body, "file:///android_asset/")
        waitForText(activity, "Prisvarsler")
    }

    /**
     * The title text and its switchButton must share a parent, because the switch is looked up
     * from the title's parent row.
     */
    private fun switchOf(activity: MainActivity, title: String) =
        (find(top(activity)!!.view!!, title)!!.parent as View).findViewById<SwitchButton>(R.id.switchButton).switch

    @Test
    fun switchIsSavedForTheAddressAndShownAgain() {
        val activity = openProfileMenu()
        openPushSettings(activity)
        // The starting state is read, not assumed, so either stored value works. For example, off
        // at the start means true must be kept and shown.
        val was = switchOf(activity, "Prisvarsler").isChecked
        tap(switchOf(activity, "Prisvarsler"))
        val address = Store.currentState().selectedDelivery!!.uniqueId
        waitUntil { backend.kept("push")?.get("$address/price")?.asBoolean == !was }

        activity.onBackPressedDispatcher.onBackPressed()
        waitForScreen<ProfileView>(activity)
        openPushSettings(activity)
        assertEquals(!was, switchOf(activity, "Prisvarsler").isChecked)
    }
}
