/*
 * Keeps the user's session in PrefsManager and drives login and logout from it. A login response
 * flows through handleLoginResponse into login and loginSilent, which store the tokens and
 * customer number, then a route is pushed to the caller's PublishSubject. logout first signs out
 * through AmplifyManager and, only on success, runs logoutSilent and posts a LogoutEvent.
 * logoutSilent clears the stored tokens, the shared Store state and the widget alarms.
 * isAuthenticated is derived from the stored access token, and the biometric flag decides whether
 * the refresh token survives a logout.
 */
package com.zaldeto.zaldeto.managers

import android.content.Context
import android.content.Intent
import com.zaldeto.zaldeto.model.CampaignBannerExpiration
import com.zaldeto.zaldeto.model.network.login.AdaptLoginResponse
import com.zaldeto.zaldeto.events.LogoutEvent
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.store.Store
import com.zaldeto.zaldeto.util.updateWidget
import com.zaldeto.zaldeto.widgets.CheapestPeriodWidgetProvider
import com.zaldeto.zaldeto.widgets.GreenEnergyWidgetProvider
import com.zaldeto.zaldeto.widgets.PriceWidgetProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response
import java.util.concurrent.TimeUnit

object AuthManager : KoinComponent {
    private val prefsManager: PrefsManager by inject()
    private val trackingManager: TrackingManager by inject()
    private val context: Context by inject()
    private val amplifyManager: AmplifyManager by inject()

    /**
     * Records the logged-in status, stores the session, then schedules the delayed widget refresh.
     */
    private fun login(accessToken: String, refreshToken: String, idToken: String, customerNumber: String) {
        trackingManager.setUserProperty(UserProperty.LoginStatus, UserPropertyValue.LoggedIn)
        loginSilent(accessToken, refreshToken, idToken, customerNumber)
        updateWidget()
    }

    /**
     * Overwrites every session field and resets the onboarding, one-time support login and
     * campaign banner values, so none of them carry over from a previous user.
     */
    private fun loginSilent(accessToken: String, refreshToken: String, idToken: String, customerNumber: String) {
        prefsManager.apply {
            this.accessToken = accessToken
            this.refreshToken = refreshToken
            customerNo = customerNumber
            this.idToken = idToken
            isOnboarded = false
            isSupportOneTimeLogin = false
            campaignBannerExpiration = CampaignBannerExpiration()
        }
    }

    /**
     * With biometrics enabled the refresh token stays stored while the access and id tokens are
     * cleared; isAuthenticated turns false either way because the access token becomes null.
     */
    internal fun logoutSilent() {
        if (isBiometricEnabled().not()) {
            prefsManager.refreshToken = null
        }
        prefsManager.accessToken = null
        prefsManager.idToken = null
        prefsManager.isOnboarded = false
        prefsManager.isSupportOneTimeLogin = false
        Store.clearState()
        logoutWidget()
    }

    /**
     * Each widget flagged as on the home screen gets an explicit broadcast to its provider with
     * its own cancel action; unflagged widgets get nothing.
     */
    private fun logoutWidget() {
        if (prefsManager.isPriceWidgetOnHomeScreen) {
            context.sendBroadcast(Intent(context, PriceWidgetProvider::class.java).apply {
                action = "WidgetPriceCancelAlarmManager"
            })
        }

        if (prefsManager.isGreenEnergyWidgetOnHomeScreen) {
            context.sendBroadcast(Intent(context, GreenEnergyWidgetProvider::class.java).apply {
                action = "WidgetGreenEnergyCancelAlarmManager"
            })
        }

        if (prefsManager.isCheapestPeriodWidgetOnHomeScreen) {
            context.sendBroadcast(Intent(context, CheapestPeriodWidgetProvider::class.java).apply {
                action = "WidgetCheapestPeriodCancelAlarmManager"
            })
        }
    }

    /**
     * Local state is cleared only in onSuccess; on error the tokens stay stored and only a log
     * entry is written.
     */
    fun logout() {
        amplifyManager.logout(
            onSuccess = {
                trackingManager.setUserProperty(UserProperty.LoginStatus, UserPropertyValue.PreviousLoggedIn)
                logoutSilent()
                EventBus.getDefault().post(LogoutEvent())
            },
            onError = {
                LogManager.log(Throwable("Error on logout with cognito"))
            }
        )
    }

    /**
     * Clears the session locally without the remote sign-out and without posting a LogoutEvent.
     */
    fun logoutDeepLink() {
        trackingManager.setUserProperty(UserProperty.LoginStatus, UserPropertyValue.PreviousLoggedIn)
        logoutSilent()
    }

    fun enableBiometric() {
        prefsManager.enableBiometric = true
    }

    fun disableBiometric() {
        prefsManager.enableBiometric = false
    }

    /**
     * Checks only that an access token is present, not whether it is still valid.
     */
    val isAuthenticated: Boolean get() = prefsManager.accessToken != null

    val isOnboarded: Boolean get() = prefsManager.isOnboarded

    fun isBiometricEnabled(): Boolean = prefsManager.enableBiometric

    fun handleLoginResponse(
        response: Response<AdaptLoginResponse>,
        email: String,
        routing: PublishSubject<Routing>
    ) {
        // A null body, for example from an unsuccessful response, stores nothing and emits no
        // route.
        response.body()?.let { loginResponse: AdaptLoginResponse ->
            prefsManager.onboardingFirstTime = prefsManager.customerNo != loginResponse.customerNo
            login(
                accessToken = loginResponse.accessToken,
                refreshToken = loginResponse.refreshToken,
                idToken = loginResponse.idToken,
                customerNumber = loginResponse.customerNo
            )

            handleLoginTracking(email)

            // A new customer has biometrics turned off and starts onboarding; a returning customer
            // goes straight to bottom navigation.
            if (prefsManager.onboardingFirstTime) {
                prefsManager.enableBiometric = false
                routing.onNext(Routing.Onboarding.Start())
            } else {
                routing.onNext(Routing.BottomNavigation())
            }
        }
    }

    private fun handleLoginTracking(email: String) {
        if (email.isEmpty()) {
            return
        }

        if (email.contains("@")) {
            track(TrackingEvent.LoginScreenLoginEvent(LoginType.EMAIL))
        } else if (email.contains("@").not()) {
            track(TrackingEvent.LoginScreenLoginEvent(LoginType.AGREEMENT_NUMBER))
        }
    }

    // Refreshes the home screen widgets shortly after the new session has been stored
    private fun updateWidget() {
        // The timer emits once after 3000 ms, and the widget updates run on the main thread.
        Observable.timer(3000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (prefsManager.isPriceWidgetOnHomeScreen) {
                    context.updateWidget(PriceWidgetProvider::class.java)
                }
                if (prefsManager.isGreenEnergyWidgetOnHomeScreen) {
                    context.updateWidget(GreenEnergyWidgetProvider::class.java)
                }
                if (prefsManager.isCheapestPeriodWidgetOnHomeScreen) {
                    context.updateWidget(CheapestPeriodWidgetProvider::class.java)
                }
            }
    }

    /**
     * Two singleton variants that distinguish a logout with a widget update from one without.
     */
    sealed class LogoutType {
        object WithoutWidgetUpdate : LogoutType()
        object WithWidgetUpdate : LogoutType()
    }
}
