/*
 * Starts MainActivity from scratch or through a login link and drives the login flows as a user
 * does, typing into inputs and tapping buttons of the controller on top of the router, then waits
 * for the screen each flow should reach. Preconditions come from writes to PrefsManager through
 * Koin, from AuthManager calls, or from changes to the backend: expiring its tokens, stopping it,
 * or reading what it kept, such as the code mailed at sign-up. Biometric prompts and dialogs are
 * answered through Robolectric shadows. Most flows then check the kept token or flags in
 * PrefsManager as well, so a screen wait is not the only check.
 */
package com.zaldeto.zaldeto.screens.login

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.zaldeto.zaldeto.AppTest
import com.zaldeto.zaldeto.MainActivity
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.managers.AuthManager
import com.zaldeto.zaldeto.managers.PrefsManager
import com.zaldeto.zaldeto.model.types.LoadingType
import com.zaldeto.zaldeto.screens.biometricdialog.BiometricDialogView
import com.zaldeto.zaldeto.screens.bottomnavigation.BottomNavigationView
import com.zaldeto.zaldeto.screens.forgotpassword.ForgotPasswordView
import com.zaldeto.zaldeto.screens.forgotpassword_code.ForgotPasswordCodeView
import com.zaldeto.zaldeto.screens.forgotpassword_setpassword.ForgotPasswordSetPasswordView
import com.zaldeto.zaldeto.screens.loginmethodpage.LoginMethodPageView
import com.zaldeto.zaldeto.screens.onboarding.OnboardingContainerView
import com.zaldeto.zaldeto.store.Actions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog

// Token upkeep, password and biometric login, the login-method page, forgot password,
// link logins and logout
class LoginTest : AppTest() {

    /**
     * A getter, not a field: each read asks Koin again, so it returns the PrefsManager of the
     * current test's Koin context, which the base class stops after each test.
     */
    private val prefs get() = get<PrefsManager>(PrefsManager::class.java)

    /**
     * Searches only the top controller's view; the !! fails the test when the back stack is empty
     * or the top controller has no view yet.
     */
    private fun <T : View> find(activity: MainActivity, id: Int): T = top(activity)!!.view!!.findViewById(id)

    private fun logInOnScreen(activity: MainActivity, email: String, password: String) {
        // type and tap act on whatever controller is on top, so the login screen must be there
        // first.
        waitForScreen<LoginView>(activity)
        type(activity, R.id.loginEmail, email)
        type(activity, R.id.loginPassword, password)
        tap(activity, R.id.loginButton)
    }

    /**
     * The query carries the parameters that each link test varies; the activity is launched with
     * an ACTION_VIEW intent for this link.
     */
    private fun openLink(query: String) =
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://zaldeto.page.link/app?$query"))).get()

    @Test
    fun firstPasswordLoginOpensOnboarding() {
        val activity = launch().get()
        logInOnScreen(activity, EMAIL, PASSWORD)
        waitForScreen<OnboardingContainerView>(activity)
        // A customer number in the prefs shows the login answer was stored, beyond the screen
        // change.
        assertEquals("100200300", prefs.customerNo)
    }

    @Test
    fun wrongPasswordShowsTheMappedMessage() {
        val activity = launch().get()
        logInOnScreen(activity, EMAIL, "wrong")
        waitForText(activity, "E-mail eller adgangskode er forkert")
        // No access token kept means the refused login stored nothing.
        assertNull(prefs.accessToken)
    }

    @Test
    fun aLoginTheServerCannotAnswerTakesItsLoadingAwayAndTheNextTapLogsIn() {
        val activity = launch().get()
        waitForScreen<LoginView>(activity)
        // Waits for the button's text so the screen is bound before the backend goes away.
        waitUntil { find<TextView>(activity, R.id.loginButton).text.isNotEmpty() }
        stopBackend()
        logInOnScreen(activity, EMAIL, PASSWORD)
        // A null latest dialog also counts as not yet done, since null == false is false; only a
        // dialog that is present and hidden ends the wait.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == false }
        // Reading backend starts it again on the port stopBackend kept, so the second tap reaches
        // it.
        backend
        tap(activity, R.id.loginButton)
        waitForScreen<OnboardingContainerView>(activity)
    }

    // The app closed while it loads, and opened again, shows its next loading
    @Test
    fun anAppClosedWhileLoadingShowsTheNextLoadingWhenOpenedAgain() {
        val actions = get<Actions>(Actions::class.java)
        val closed = launch()
        actions.showLoading(LoadingType.SIMPLE)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The first activity finishes and is destroyed while its loading dialog shows; hideLoading
        // then runs with no activity alive.
        closed.get().finish()
        closed.pause().stop().destroy()
        actions.hideLoading()
        val activity = launch().get()
        letTheViewModelTakeTheInput()
        actions.showLoading(LoadingType.SIMPLE)
        // Passes only when the newest dialog belongs to the second activity and is showing, so a
        // dialog from the closed activity does not count.
        waitUntil { ShadowDialog.getLatestDialog()?.let { it.ownerActivity == activity && it.isShowing } == true }
    }

    @Test
    fun expiredTokensAreRefreshedAndTheCallRetried() {
        logIn(returning = true)
        // Kept to tell a refreshed token apart from the expired one.
        val expired = prefs.accessToken
        // The backend now refuses the current access token, so the home page's calls need a
        // refresh before they succeed.
        backend.expireTokens()
        val activity = launch().get()
        waitForScreen<BottomNavigationView>(activity)
        waitUntil { prefs.accessToken != expired }
        assertTrue(AuthManager.isAuthenticated)
    }

    @Test
    fun failedRefreshLogsOutToTheLoginScreen() {
        logIn()
        // refreshToo makes the refresh token fail too, so the refresh cannot save the session.
        backend.expireTokens(refreshToo = true)
        val activity = launch().get()
        waitForScreen<LoginView>(activity)
        assertNull(prefs.accessToken)
    }

    @Test
    fun biometricLoginUsesTheKeptRefreshToken() {
        // returning: the consent dialog, pushed when the front page loads, does not cover the tabs
        logIn(returning = true)
        // Biometric login is enabled while logged in, then the user logs out; the prompt later
        // must log in with what was kept across the logout.
        AuthManager.enableBiometric()
        AuthManager.logout()
        // Makes the shadowed BiometricManager report that authentication can succeed.
        allowBiometrics()
        val activity = launch().get()
        waitForScreen<LoginView>(activity)
        // The prompt appears on its own time, so the test waits for it before answering it
        // successfully.
        waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitForScreen<BottomNavigationView>(activity)
        assertTrue(AuthManager.isAuthenticated)
    }

    @Test
    fun homeOffersBiometricLoginAfterTheFirstLogin() {
        // Without returning, logIn leaves homeFirstTime as it was, so the home page may make its
        // biometric offer; only consent is set.
        logIn()
        prefs.isConsentGiven = true
        // the marketing dialog, seen, does not come over the biometric offer when the front page loads slowly
        prefs.marketingDialogLastDisplayed = System.currentTimeMillis()
        allowBiometrics()
        val activity = launch().get()
        waitForScreen<BiometricDialogView>(activity)
        tap(activity, R.id.biometricEnableButton)
        waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // The flag is set after the prompt's success reaches the app, so it is waited for rather
        // than asserted.
        waitUntil { AuthManager.isBiometricEnabled() }
    }

    @Test
    fun oneTimeLoginGoesThroughTheLoginMethodPage() {
        val activity = launch().get()
        waitForScreen<LoginView>(activity)
        // The one-time login path passes the login-method page and ends on the forgot-password
        // screen.
        tap(activity, R.id.loginOneTimeButton)
        waitForScreen<LoginMethodPageView>(activity)
        tap(activity, R.id.oneTimeLoginButton)
        waitForScreen<ForgotPasswordView>(activity)
    }

    // Sign-up from the login page up to the new password, typing the code that [code] gives once the mail is sent
    private fun signUpWithCode(code: () -> String): MainActivity {
        val activity = launch().get()
        waitForScreen<LoginView>(activity)
        tap(activity, R.id.loginSignupButton)
        waitForScreen<ForgotPasswordView>(activity)
        type(activity, R.id.email, EMAIL)
        tap(activity, R.id.nextButton)
        waitForScreen<ForgotPasswordCodeView>(activity)
        // code() runs only here, after the mail step, so a lambda reading what the backend kept
        // sees the code just sent.
        type(activity, R.id.code, code())
        tap(activity, R.id.nextButton)
        waitForScreen<ForgotPasswordSetPasswordView>(activity)
        return activity
    }

    @Test
    fun signUpSetsAPasswordWithTheMailedCodeAndLogsIn() {
        // Reads the code the backend kept under cognito when the mail was sent.
        val activity = signUpWithCode { backend.kept("cognito")!!["code"].asString }
        type(activity, R.id.password, "NytKodeord1!")
        type(activity, R.id.repeatPassword, "NytKodeord1!")
        tap(activity, R.id.nextButton)
        waitForScreen<OnboardingContainerView>(activity)
    }

    @Test
    fun setPasswordRefusesAWrongCodeAndDifferingPasswords() {
        // A code other than the one mailed.
        val activity = signUpWithCode { "000000" }
        type(activity, R.id.password, "NytKodeord1!")
        type(activity, R.id.repeatPassword, "Andet1!")
        tap(activity, R.id.nextButton)
        // The differing passwords are refused first; only once they match does the wrong code
        // bring its own error.
        waitForText(activity, "Adgangskoderne er ikke ens")
        type(activity, R.id.repeatPassword, "NytKodeord1!")
        tap(activity, R.id.nextButton)
        waitForText(activity, "Forkert kode")
        assertNull(prefs.accessToken)
    }

    @Test
    fun emailLoginLinkLogsIn() {
        // The link alone logs in, with no earlier login, and as a first login it leads to
        // onboarding.
        val activity = openLink("confirmationCode=731942")
        waitForScreen<OnboardingContainerView>(activity)
        assertTrue(AuthManager.isAuthenticated)
    }

    @Test
    fun supportLoginLinkLogsInAsCustomerService() {
        // Only the prefs are set, as logIn(returning = true) would set them, so no consent,
        // biometric or marketing dialog hides the tabs; no login happens before the link.
        prefs.apply { isConsentGiven = true; homeFirstTime = false; marketingDialogLastDisplayed = System.currentTimeMillis() }
        val activity = openLink("type=silentlogin&username=$EMAIL&code=424242&session=support-session-1")
        waitForScreen<BottomNavigationView>(activity)
        assertTrue(prefs.isSupportOneTimeLogin)
    }

    @Test
    fun supportLoginLinkWithAWrongCodeLandsOnLogin() {
        // A normal login first, so landing on login with no access token shows the wrong code also
        // dropped the tokens already kept.
        logIn()
        val activity = openLink("type=silentlogin&username=$EMAIL&code=111111&session=support-session-1")
        waitForScreen<LoginView>(activity)
        assertNull(prefs.accessToken)
    }

    @Test
    fun logoutFromTheProfileMenuForgetsTheTokens() {
        // Logs in as returning, waits for the profile page in the Store and opens the profile menu
        // from the home page.
        val activity = openProfileMenu()
        tap(activity, R.id.profileLogoutButton)
        waitForScreen<LoginView>(activity)
        assertNull(prefs.accessToken)
    }
}
