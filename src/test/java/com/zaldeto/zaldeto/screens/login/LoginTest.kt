package com.zaldeto.zaldeto.screens.login

import android.view.View
import android.widget.EditText
import com.zaldeto.zaldeto.AppTest
import com.zaldeto.zaldeto.MainActivity
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.screens.bottomnavigation.BottomNavigationView
import com.zaldeto.zaldeto.screens.onboarding.OnboardingContainerView
import com.zaldeto.zaldeto.AppTest.Companion.EMAIL
import com.zaldeto.zaldeto.AppTest.Companion.PASSWORD
import org.junit.Test

// Job 7: log in with e-mail and password
class LoginTest : AppTest() {

    private fun type(activity: MainActivity, field: Int, text: String) =
        activity.findViewById<View>(field).findViewById<EditText>(R.id.orstedInputEditText).setText(text)

    private fun logInOnScreen(activity: MainActivity, email: String, password: String) {
        waitForText(activity, "Log ind")
        type(activity, R.id.loginEmail, email)
        type(activity, R.id.loginPassword, password)
        activity.findViewById<View>(R.id.loginButton).performClick()
    }

    @Test
    fun firstPasswordLoginOpensOnboarding() {
        val activity = launch().get()
        logInOnScreen(activity, EMAIL, PASSWORD)
        waitForScreen<OnboardingContainerView>(activity)
    }

    @Test
    fun wrongPasswordShowsTheMappedMessage() {
        val activity = launch().get()
        logInOnScreen(activity, EMAIL, "wrong")
        waitForText(activity, "ErrorUsernameOrPasswordIsWrong")
    }

    @Test
    fun loggedInAndOnboardedOpensTheTabs() {
        logIn()
        val activity = launch().get()
        // The home tab may already have put its consent or marketing dialog over the tabs
        waitUntil { router(activity).backstack.any { it.controller is BottomNavigationView } }
    }
}
