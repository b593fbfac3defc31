package com.zaldeto.zaldeto.screens.profilesettings

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zaldeto.zaldeto.AppTest
import com.zaldeto.zaldeto.MainActivity
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.customviews.SwitchButton
import com.zaldeto.zaldeto.managers.AuthManager
import com.zaldeto.zaldeto.screens.bottomnavigation.BottomNavigationView
import com.zaldeto.zaldeto.screens.profile.ProfileView
import com.zaldeto.zaldeto.screens.pushsettings.PushSettingsView
import org.junit.Assert.assertTrue
import org.junit.Test

// Job 39: the app settings from the profile menu: the biometric toggle and the rows that lead on
class ProfileSettingsTest : AppTest() {

    private fun openSettings(biometric: Boolean = false): MainActivity {
        logIn(returning = true)
        if (biometric) AuthManager.enableBiometric()
        val activity = launch().get()
        waitForScreen<BottomNavigationView>(activity)
        waitUntil { activity.findViewById<View>(R.id.profileButton) != null }
        activity.findViewById<View>(R.id.profileButton).performClick()
        waitForScreen<ProfileView>(activity).view!!.findViewById<View>(R.id.profileSettingsButton).performClick()
        waitForScreen<ProfileSettingsView>(activity)
        waitForText(activity, "Appindstillinger")
        return activity
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun biometricSwitch(activity: MainActivity) =
        top(activity)!!.view!!.findViewById<SwitchButton>(R.id.profileBiometricToggle).switch

    // A finger's tap: the switch toggles on touch, not on performClick
    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, it, view.width / 2f, view.height / 2f, 0))
        }
    }

    @Test
    fun settingsShowTheToggleAndARowOpensPushSettings() {
        val activity = openSettings()
        waitForText(activity, "Log ind med fingeraftryk")
        waitForText(activity, "Påmindelser")
        (find(top(activity)!!.view!!, "Notifikationer")!!.parent as View).performClick()
        waitForScreen<PushSettingsView>(activity)
    }

    @Test
    fun biometricToggleShowsTheStoredChoiceAndTurningItOffDisablesBiometricLogin() {
        val activity = openSettings(biometric = true)
        assertTrue(biometricSwitch(activity).isChecked)
        tap(biometricSwitch(activity))
        waitUntil { !AuthManager.isBiometricEnabled() }
    }
}
