/*
 * Decides which screen the main activity shows and publishes each choice as a Routing value on
 * firstView. The entry points are cold start, magic-link confirmation, app deep links, push
 * notifications, a stored MobilePay receipt, and maintenance or minimum-version dialogs. Most
 * paths end in handleFirstView, which picks a screen from AuthManager's authentication and
 * onboarding flags. Where a session is created, its tokens are written to prefsManager before
 * handleFirstView runs, so the routing check comes after the new session is saved.
 */
package com.zaldeto.zaldeto

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.database.AppDatabase
import com.zaldeto.zaldeto.managers.AmplifyManager
import com.zaldeto.zaldeto.managers.AuthManager
import com.zaldeto.zaldeto.managers.DeviceInformationManager
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.PrefsManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.ConfirmationPage
import com.zaldeto.zaldeto.model.DeepLinkType
import com.zaldeto.zaldeto.model.OneTimeLoginRequest
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.screens.maintenancescreen.MaintenanceScreenView
import dk.adaptmobile.amkotlinutil.extensions.doOnAndroidMain
import dk.adaptmobile.amkotlinutil.extensions.doOnIO
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class MainActivityViewModel : BaseViewModel(), KoinComponent {

    /**
     * A BehaviorSubject keeps the latest route, so a subscriber that attaches after a route was
     * emitted still gets it at once. Every method in this class routes by emitting here.
     */
    val firstView: BehaviorSubject<Routing> = BehaviorSubject.create()

    private val prefsManager: PrefsManager by inject()
    private val amplifyManager: AmplifyManager by inject()
    private val database: AppDatabase by inject()
    private val deviceInformationManager: DeviceInformationManager by inject()

    /**
     * Emits the starting route before device information is recorded.
     */
    fun init() {
        handleFirstView()
        deviceInformationManager.setDeviceInformation()
    }

    /**
     * Clears any earlier deep-link session first, then asks for a one-time login with the fixed
     * platform "CustomerService". On failure it routes from whatever auth state is left, and it
     * logs the error only if a Timber tree is planted. On success it marks the user as onboarded,
     * stores the username as the customer number, stores all three tokens and flags the support
     * login before routing.
     */
    private fun makeDeepLinkLogin(username: String, code: String, session: String) {
        AuthManager.logoutDeepLink()
        ConnectionManager.restServiceAdapt.oneTimeLogin(
            OneTimeLoginRequest(
                username = username,
                answer = code,
                session = session,
                platform = "CustomerService"
            )
        ).doOnIO()
            .doOnAndroidMain()
            .subscribeBy(
                onError = {
                    handleFirstView()
                    if (Timber.treeCount() > 0) Timber.e(it, "Error on makeDeepLinkLogin")
                },
                onNext = {
                    prefsManager.isOnboarded = true
                    prefsManager.customerNo = username
                    prefsManager.accessToken = it.accessToken
                    prefsManager.idToken = it.idToken
                    prefsManager.refreshToken = it.refreshToken
                    prefsManager.isSupportOneTimeLogin = true
                    handleFirstView()
                }
            ).addTo(disposeBag)
    }

    /**
     * The checks run in order. An unauthenticated user always gets the login screen, whatever
     * their onboarding state. An authenticated user goes to bottom navigation with no deep link if
     * onboarded, and to onboarding otherwise.
     */
    private fun handleFirstView() {
        // Handle login state
        if (!AuthManager.isAuthenticated) {
            firstView.onNext(Routing.Login.LoginScreen())
            // Handle onboarded state
        } else if (AuthManager.isOnboarded) {
            firstView.onNext(Routing.BottomNavigation())
        } else {
            firstView.onNext(Routing.Onboarding.Start())
        }
    }

    /**
     * A null code skips verification. Success saves the tokens before routing. Error routes first
     * and then logs. Any other result emits nothing, so the current route stays.
     */
    fun handleConfirmation(code: String?) {
        if (code == null) return handleFirstView()
        amplifyManager.verifyLoginCode(code) {
            when (it) {
                is AmplifyManager.SessionResult.Success -> {
                    prefsManager.accessToken = it.accessToken
                    prefsManager.idToken = it.idToken
                    prefsManager.refreshToken = it.refreshToken
                    handleFirstView()
                }
                is AmplifyManager.SessionResult.Error -> {
                    handleFirstView()
                    LogManager.log("Session failed on magiclink authentication", it.throwable)
                }
                else -> {
                    //Do nothing
                }
            }
        }
    }

    fun showMinimumVersionDialog(
        title: String,
        message: String,
        buttonText: String,
        imageUrl: String
    ) {
        firstView.onNext(Routing.Dialog(title, message, buttonText, imageUrl))
    }

    fun showMaintenanceDialog(maintenanceScreenDetails: MaintenanceScreenView.MaintenanceScreenDetails) {
        firstView.onNext(Routing.Maintenance(maintenanceScreenDetails))
    }

    /**
     * Order matters here. A null type gives the default route. Support login is checked before
     * authentication because it creates the session itself. Every other type needs an
     * authenticated user. An unmatched string still opens bottom navigation with Empty. For
     * example, an authenticated user whose type equals Price().type gets
     * BottomNavigation(Price()).
     */
    fun handleDeepLink(type: String?, username: String, code: String, session: String) {
        if (type == null) return handleFirstView()
        if (DeepLinkType.SupportLogin().type == type) return makeDeepLinkLogin(username, code, session)
        if (!AuthManager.isAuthenticated) return firstView.onNext(Routing.Login.LoginScreen())

        // Handle other deep links
        val deepLinkType = when {
            type == DeepLinkType.Home().type -> DeepLinkType.Home()
            type == DeepLinkType.Price().type -> DeepLinkType.Price()
            type == DeepLinkType.DailyGreenEnergy().type -> DeepLinkType.DailyGreenEnergy()
            type == DeepLinkType.Consumption().type -> DeepLinkType.Consumption()
            type == DeepLinkType.SaveCO2().type -> DeepLinkType.SaveCO2()
            type == DeepLinkType.Payment().type -> DeepLinkType.Payment()
            type == DeepLinkType.PaymentMethod().type -> DeepLinkType.PaymentMethod()
            type == DeepLinkType.Profile().type -> DeepLinkType.Profile()
            else -> DeepLinkType.Empty()
        }

        firstView.onNext(Routing.BottomNavigation(deepLinkType))
    }

    /**
     * Only PushPrice is tracked. Other types are ignored.
     */
    fun setPricePushTracking(deepLinkType: DeepLinkType) {
        if (deepLinkType is DeepLinkType.PushPrice) {
            track(TrackingEvent.PushPrice)
        }
    }

    /**
     * Uses only the last stored confirmation page. If none is stored, nothing is emitted and the
     * route is unchanged.
     */
    suspend fun openMobilePayReceiptPage() {
        database.mobilePayConfirmationPage().get().lastOrNull()?.let {
            firstView.onNext(
                Routing.BottomNavigation(
                    DeepLinkType.MobilePayConfirmation(
                        ConfirmationPage(
                            it.title,
                            it.description,
                            it.backLabel
                        )
                    )
                )
            )
        }
    }

    /**
     * Unauthenticated users get the login screen. A ContentPage with no id returns without
     * emitting. A Website with a null url is passed on as an empty string. Other types are
     * forwarded unchanged.
     */
    fun handlePushDeeplink(deepLinkType: DeepLinkType, url: String?, contentPageId: String?) {
        // Handle push navigation actions
        if (!AuthManager.isAuthenticated) return firstView.onNext(Routing.Login.LoginScreen())

        when (deepLinkType) {
            is DeepLinkType.ContentPage -> {
                if (contentPageId == null) return
                firstView.onNext(Routing.BottomNavigation(DeepLinkType.ContentPage(contentPageId)))
            }
            is DeepLinkType.Website -> {
                firstView.onNext(Routing.BottomNavigation(DeepLinkType.Website(url ?: "")))
            }
            else -> {
                firstView.onNext(Routing.BottomNavigation(deepLinkType))
            }
        }
    }

    /**
     * Requires authentication, as the deep-link paths do.
     */
    fun openNotificationPreferences() {
        if (!AuthManager.isAuthenticated) return firstView.onNext(Routing.Login.LoginScreen())
        firstView.onNext(Routing.BottomNavigation(DeepLinkType.PushSettings()))
    }

    /**
     * This view model reacts to no inputs. All routing goes through the public methods above.
     */
    override fun handleInput(input: IInput) {}
}
