package com.zaldeto.zaldeto.screens.onboarding

import com.zaldeto.zaldeto.AppTest
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.managers.PrefsManager
import com.zaldeto.zaldeto.screens.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.koin.java.KoinJavaComponent.get

// The onboarding after the first login
class OnboardingTest : AppTest() {

    @Test
    fun welcomePageSkippedLeadsToTheTabsAndTellsTheBackend() {
        // Logged in but not onboarded, so the launch opens onboarding.
        logIn(onboarded = false)
        val activity = launch().get()
        waitForScreen<OnboardingContainerView>(activity)
        waitForText(activity, "Velkommen")
        // The secondary button skips the welcome page.
        tap(activity, R.id.secondaryActionButton)
        // The tabs become the root; the front page may open the consent over them
        waitUntil { router(activity).backstack.firstOrNull()?.controller is BottomNavigationView }
        // Both the backend call and the saved flag follow the skip, each in its own time.
        waitUntil { backend.kept("api/onboarding") != null }
        waitUntil { get<PrefsManager>(PrefsManager::class.java).isOnboarded }
    }
}
