/*
 * Walks from the profile menu through personal information to the change-password screen, then
 * checks both outcomes of saving. The success test reads the verification code the backend
 * recorded under "cognito" and types it with a new password. It then waits for the confirmation
 * text in the HTML the body web view loads. The error test saves with one field empty at a time
 * and waits for each error text. openChangePassword must run first, because it leaves the screen
 * on top, where save and type look for its views.
 */
package com.zaldeto.zaldeto.screens.changepassword

import android.view.View
import com.zaldeto.zaldeto.AppTest
import com.zaldeto.zaldeto.MainActivity
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.screens.information.InformationView
import com.zaldeto.zaldeto.screens.profile.ProfileView
import android.webkit.WebView
import org.junit.Test
import org.robolectric.Shadows.shadowOf

// Change password from personal information: the page, the code sent by mail, the new password saved
class ChangePasswordTest : AppTest() {

    private fun openChangePassword(): MainActivity {
        val activity = openProfileMenu()
        // `view!!` fails at once if the profile screen's view is not created yet.
        waitForScreen<ProfileView>(activity).view!!.findViewById<View>(R.id.profileInfoButton).performClick()
        waitForScreen<InformationView>(activity)
        waitForText(activity, "Skift adgangskode")
        top(activity)!!.view!!.findViewById<View>(R.id.changePasswordButton).performClick()
        waitForScreen<ChangePasswordView>(activity)
        // Waiting for the save button's label makes sure the form is rendered before the tests
        // type into it.
        waitForText(activity, "Gem")
        return activity
    }

    /**
     * Looks the button up on the top controller at each call, so it always finds the view
     * currently shown.
     */
    private fun save(activity: MainActivity) = top(activity)!!.view!!.findViewById<View>(R.id.changePasswordSave).performClick()

    @Test
    fun codeAndNewPasswordChangeThePassword() {
        val activity = openChangePassword()
        // the code the reset mailed, kept by the stand-in's user pool
        waitUntil { backend.kept("cognito") != null }
        // kept returns a JSON object, and its "code" field holds the value the user would read in
        // the mail.
        type(activity, R.id.changePasswordVerificationCodeInput, backend.kept("cognito")!!["code"].asString)
        type(activity, R.id.changePasswordPasswordInput, "NytKodeord2026!")
        save(activity)
        // The body is a web view; the message is the page it loads
        val body = top(activity)!!.view!!.findViewById<WebView>(R.id.changePasswordBody)
        // The safe calls and `== true` keep the wait polling while nothing has loaded, instead of
        // throwing on null.
        waitUntil { shadowOf(body).lastLoadDataWithBaseURL?.data?.contains("Din adgangskode er skiftet") == true }
    }

    @Test
    fun missingCodeOrPasswordShowsItsError() {
        val activity = openChangePassword()
        type(activity, R.id.changePasswordPasswordInput, "NytKodeord2026!")
        save(activity)
        // Only the password is filled, so the save must fail on the missing code.
        waitForText(activity, "Forkert kode")
        type(activity, R.id.changePasswordVerificationCodeInput, "123456")
        // The code is now filled and the password cleared, so the second save can only fail on the
        // password.
        type(activity, R.id.changePasswordPasswordInput, "")
        save(activity)
        waitForText(activity, "Ugyldig adgangskode")
    }
}
