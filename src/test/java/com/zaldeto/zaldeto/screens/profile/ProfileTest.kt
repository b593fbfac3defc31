/*
 * Drives the profile menu reached through openProfileMenu. One test waits for the user's name and
 * each row label. The other taps each row in turn, waits until that row's screen class is on top,
 * presses back and waits for ProfileView again before moving to the next row.
 */
package com.zaldeto.zaldeto.screens.profile

import android.view.View
import com.zaldeto.zaldeto.AppTest
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.screens.contentpage.ContentView
import com.zaldeto.zaldeto.screens.contractoverview.ContractOverviewView
import com.zaldeto.zaldeto.screens.information.InformationView
import com.zaldeto.zaldeto.screens.profilesettings.ProfileSettingsView
import com.zaldeto.zaldeto.screens.pushsettings.PushSettingsView
import org.junit.Assert.assertTrue
import org.junit.Test

// The profile menu, opened from the home screen's profile button
class ProfileTest : AppTest() {

    @Test
    fun profileButtonShowsTheMenuWithNameAndRows() {
        val activity = openProfileMenu()
        listOf("Karen Jensen", "Personlige oplysninger", "Aftaler", "Indstillinger", "Om Zaldeto", "Log ud").forEach { waitForText(activity, it) }
    }

    @Test
    fun eachRowOpensItsScreenAndBackReturnsToTheMenu() {
        val activity = openProfileMenu()
        val rows = mapOf(
            R.id.profileInfoButton to InformationView::class.java,
            R.id.profileSettingsButton to ProfileSettingsView::class.java,
            R.id.profileContractsButton to ContractOverviewView::class.java,
            R.id.profileAbout to ContentView::class.java,
            R.id.profileNotificationSettingsButton to PushSettingsView::class.java,
        )
        // Each pass starts and ends on ProfileView, so every row's tap begins from the menu and
        // not from the screen the previous row opened.
        rows.forEach { (row, screen) ->
            tap(activity, row)
            waitUntil { screen.isInstance(top(activity)) }
            activity.onBackPressedDispatcher.onBackPressed()
            waitForScreen<ProfileView>(activity)
        }
        // The logout row is never tapped here; the test only asserts that it has a click listener.
        assertTrue(top(activity)!!.view!!.findViewById<View>(R.id.profileLogoutButton).hasOnClickListeners())
    }
}
