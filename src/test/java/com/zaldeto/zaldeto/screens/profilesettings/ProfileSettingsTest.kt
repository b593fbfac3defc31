/*
 * Opens app settings from the profile menu, optionally with biometrics already enabled, and checks
 * the biometric switch against AuthManager. A stored choice shows as checked, and turning the
 * switch off clears the stored flag. Turning it on and cancelling Robolectric's biometric prompt
 * puts the switch back off. The notification row is found by its text and clicked through its
 * parent view.
 */
package com.zaldeto.zaldeto.screens.profilesettings

import android.view.View
import com.zaldeto.zaldeto.AppTest
import com.zaldeto.zaldeto.MainActivity
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.customviews.SwitchButton
import com.zaldeto.zaldeto.managers.AuthManager
import com.zaldeto.zaldeto.screens.profile.ProfileView
import com.zaldeto.zaldeto.screens.pushsettings.PushSettingsView
import androidx.biometric.BiometricPrompt
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowBiometricPrompt

// The app settings from the profile menu: the biometric toggle and the rows that lead on
class ProfileSettingsTest : AppTest() {

    /**
     * biometric is passed through to openProfileMenu, so the switch's starting state follows it.
     */
    private fun openSettings(biometric: Boolean = false): MainActivity {
        val activity = openProfileMenu(biometric)
        waitForScreen<ProfileView>(activity).view!!.findViewById<View>(R.id.profileSettingsButton).performClick()
        waitForScreen<ProfileSettingsView>(activity)
        waitForText(activity, "Appindstillinger")
        return activity
    }

    /**
     * Looks up the inner switch of the SwitchButton on every call instead of keeping a reference.
     */
    private fun biometricSwitch(activity: MainActivity) =
        top(activity)!!.view!!.findViewById<SwitchButton>(R.id.profileBiometricToggle).switch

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

    @Test
    fun biometricToggleTurnedOnAndRefusedInThePromptTurnsBackOff() {
        val activity = openSettings()
        // allowBiometrics runs before the tap. The test then waits until ShadowBiometricPrompt
        // reports a current prompt before failing it.
        allowBiometrics()
        tap(biometricSwitch(activity))
        waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // Cancelling with the negative-button error must uncheck the switch and leave
        // AuthManager's flag false.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.ERROR_NEGATIVE_BUTTON, "Nej")
        waitUntil { !biometricSwitch(activity).isChecked }
        assertFalse(AuthManager.isBiometricEnabled())
    }
}
