/*
 * Hosts the app's one navigation router and turns each launch or new intent into a first screen, a
 * push target or a deep link. onCreate records consents and login and widget tracking, builds the
 * view model, attaches the router and then wires Rx streams into one disposable bag that is
 * cleared in onDestroy. Those streams are the first view, the loading state, in-app browser
 * routes, the push permission result and connectivity. Intents run through a chain: widget-open
 * tracking, the MobilePay return URI, the notification-preferences category, push extras, and
 * finally a dynamic link or a plain init. Touch dispatch watches for taps outside a focused
 * EditText so it can drop focus and hide the keyboard.
 */
package com.zaldeto.zaldeto

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.zaldeto.zaldeto.base.Dependencies
import com.zaldeto.zaldeto.databinding.ActivityMainBinding
import com.zaldeto.zaldeto.events.LogoutEvent
import com.zaldeto.zaldeto.managers.ConnectivityStatusManager
import com.zaldeto.zaldeto.managers.ConsentManager
import com.zaldeto.zaldeto.managers.LoadingManager
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.PrefsManager
import com.zaldeto.zaldeto.managers.PushManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.TrackingManager
import com.zaldeto.zaldeto.managers.UserProperty
import com.zaldeto.zaldeto.managers.UserPropertyValue
import com.zaldeto.zaldeto.managers.WidgetAddRemoveType
import com.zaldeto.zaldeto.managers.WidgetMoveType
import com.zaldeto.zaldeto.managers.WidgetType
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.DeepLinkType
import com.zaldeto.zaldeto.model.ErrorMessage
import com.zaldeto.zaldeto.model.IntentType
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.screens.login.LoginView
import com.zaldeto.zaldeto.screens.maintenancescreen.MaintenanceScreenView
import com.zaldeto.zaldeto.store.Actions
import com.zaldeto.zaldeto.store.Store
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import dk.adaptmobile.amkotlinutil.extensions.disposeSafe
import dk.adaptmobile.amkotlinutil.extensions.doOnAndroidMain
import dk.adaptmobile.amkotlinutil.extensions.pushView
import dk.adaptmobile.amkotlinutil.extensions.registerEventBus
import dk.adaptmobile.amkotlinutil.extensions.subscribeOnIo
import dk.adaptmobile.amkotlinutil.extensions.unRegisterEventBus
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import android.Manifest
import androidx.core.app.ActivityCompat
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class MainActivity : RemoteConfigActivity() {
    /**
     * Keys shared by push extras, dynamic link query parameters and the intent category check in
     * handlePushSettingsOpen.
     */
    companion object {
        const val URL = "url"
        const val CONTENT_PAGE_ID = "contentPageId"
        const val PAGE = "page"
        const val SESSION = "session"
        const val TYPE = "type"
        const val USER_NAME = "username"
        const val CODE = "code"
        const val CONFIRMATION_CODE = "confirmationCode"
        const val NOTIFICATION_PREFERENCES = "android.intent.category.NOTIFICATION_PREFERENCES"
        /**
         * The intent carries no data, categories or extras, so onNewIntent falls through every
         * handler to handleDynamicLink(null), which calls viewModel.init().
         */
        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }

    private var binding: ActivityMainBinding? = null
    private lateinit var router: Router
    private lateinit var viewModel: MainActivityViewModel
    /**
     * Starts true and is rewritten on every connectivity status; the delayed offline check reads
     * it again before it shows an error.
     */
    var isOnline = true
    private val disposeBag = CompositeDisposable()
    private val prefsManager: PrefsManager by inject()
    private val connectivityStatusManager: ConnectivityStatusManager by inject()
    /**
     * True from ACTION_DOWN until the pointer moves more than scrollThreshold on either axis.
     */
    private var isOnClick = false
    /**
     * Read once when the activity is constructed, so a token change later in this activity's life
     * does not update it.
     */
    private val hasUserLoggedIn = !prefsManager.refreshToken.isNullOrEmpty()
    /**
     * Example: with no refresh token but a stored customer number "123", this is true; with a
     * refresh token present, it is false whatever the customer number is.
     */
    private val hasUserPreviouslyLoggedIn = prefsManager.refreshToken.isNullOrEmpty() && !prefsManager.customerNo.isNullOrEmpty()

    private val consentManager: ConsentManager by inject()
    private val pushManager: PushManager by inject()
    private val trackingManager: TrackingManager by inject()
    val actions: Actions by inject()
    private var mDownX: Float = 0.toFloat()
    private var mDownY: Float = 0.toFloat()
    /**
     * Compared against MotionEvent x/y, which are in pixels.
     */
    private val scrollThreshold = 10f

    /**
     * Both hooks forward to viewModel, which is lateinit; a call before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    override fun showMinimumVersionDialog(title: String, message: String, buttonText: String, imageUrl: String) {
        viewModel.showMinimumVersionDialog(title, message, buttonText, imageUrl)
    }

    override fun showMaintenanceDialog(maintenanceScreenDetails: MaintenanceScreenView.MaintenanceScreenDetails) {
        viewModel.showMaintenanceDialog(maintenanceScreenDetails)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)

        installSplashScreen()

        setContentView(binding?.root ?: return)
        // The container becomes the router's host view further down.
        val container = binding?.container ?: return

        consentManager.setInitialConsents()
        // Logged-in takes priority; previous login only applies when there is no token, and
        // NeverLoggedIn covers an empty token and an empty customer number.
        val userLoginValue = if (hasUserLoggedIn) {
            UserPropertyValue.LoggedIn
        } else if (hasUserPreviouslyLoggedIn) {
            UserPropertyValue.PreviousLoggedIn
        } else {
            UserPropertyValue.NeverLoggedIn
        }
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The router pops its own back stack first; only when it has nothing left to
                    // pop does the activity finish.
                    if (!router.handleBack()) {
                        finish()
                    }
                }
            },
        )

        trackingManager.setUserProperty(UserProperty.LoginStatus, userLoginValue)
        trackingManager.setWidgetUserProperty()

        // Run on every onCreate so that widget changes made while the app was closed are tracked
        // at the next launch.
        setPriceWidgetAddRemoveEvent()
        setGreenEnergyWidgetAddRemoveEvent()
        setCheapestPeriodWidgetAddRemoveEvent()

        // The view model and router must exist before the subscriptions below and before
        // onNewIntent, because their callbacks use both.
        viewModel = MainActivityViewModel()
        // Passing savedInstanceState lets Conductor restore the previous back stack after
        // recreation.
        router = Conductor.attachRouter(this, container, savedInstanceState)

        // Each emission replaces the whole back stack; the !! throws if a route arrives without a
        // controller.
        viewModel.firstView
            .doOnAndroidMain()
            .subscribe { router.setRoot(RouterTransaction.with(it.controller!!)) }
            .addTo(disposeBag)

        // A null loading type hides the overlay, and any other value shows it; the second argument
        // is the error handler.
        Store
            .connect(MainActivityOnCreateMapStateToLoadingTypeClosure, disposeBag)
            .subscribe(
                { uiState ->
                    val loadingType = uiState.loadingType

                    if (loadingType == null) {
                        LoadingManager.hideLoading()
                    } else {
                        LoadingManager.showLoading(this, loadingType)
                    }
                },
                MainActivityOnCreateClosure4,
            )

        // Every routing option carried by the route data is passed on to pushView unchanged.
        Dependencies.andelBrowser
            .doOnAndroidMain()
            .subscribeBy(onError = MainActivityOnCreateClosure5) { routeData -> router.pushView(routeData.controller, routeData.animationType, routeData.removesFromViewOnPush, routeData.retain, routeData.asRoot, routeData.replace, routeData.tag, routeData.hideKeyboard) }
            .addTo(disposeBag)

        // The push pre-prompt was accepted: show the system's notification permission dialog
        pushManager.getPushNotificationPermissionDialogResult()
            .filter { it }
            .subscribe { ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0) }
            .addTo(disposeBag)

        // The launch intent goes through the same chain as later intents, so a cold start from a
        // push or link is handled the same way.
        onNewIntent(intent)
        setupNetworkObserving()
    }

    /**
     * The current on-home-screen flag is compared with the value stored at the last open. Example:
     * now true and stored false gives ADDED, and the stored value becomes true; at the next launch
     * true and true gives null, so nothing is tracked. The stored value only changes when an event
     * is sent.
     */
    private fun setPriceWidgetAddRemoveEvent() {
        val isOnLastCheck = prefsManager.isPriceWidgetOnHomeScreen
        val lastOpenedTime = prefsManager.isPriceWidgetOnHomeScreenLastOpen
        val widgetMoveType = when {
            isOnLastCheck && !lastOpenedTime -> WidgetMoveType.ADDED
            !isOnLastCheck && lastOpenedTime -> WidgetMoveType.REMOVED
            else -> null
        }
        widgetMoveType?.let {
            track(TrackingEvent.WidgetAddRemove(WidgetAddRemoveType.PRICE, it))
            prefsManager.isPriceWidgetOnHomeScreenLastOpen = isOnLastCheck
        }
    }

    /**
     * Same comparison as for the price widget, using the green energy widget's flags.
     */
    private fun setGreenEnergyWidgetAddRemoveEvent() {
        val isOnLastCheck = prefsManager.isGreenEnergyWidgetOnHomeScreen
        val lastOpenedTime = prefsManager.isGreenEnergyWidgetOnHomeScreenLastOpen
        val widgetMoveType = when {
            isOnLastCheck && !lastOpenedTime -> WidgetMoveType.ADDED
            !isOnLastCheck && lastOpenedTime -> WidgetMoveType.REMOVED
            else -> null
        }
        widgetMoveType?.let {
            track(TrackingEvent.WidgetAddRemove(WidgetAddRemoveType.GREENENERGY, it))
            prefsManager.isGreenEnergyWidgetOnHomeScreenLastOpen = isOnLastCheck
        }
    }

    /**
     * Same comparison as for the price widget, using the cheapest period widget's flags.
     */
    private fun setCheapestPeriodWidgetAddRemoveEvent() {
        val isOnLastCheck = prefsManager.isCheapestPeriodWidgetOnHomeScreen
        val lastOpenedTime = prefsManager.isCheapestPeriodWidgetOnHomeScreenLastOpen
        val widgetMoveType = when {
            isOnLastCheck && !lastOpenedTime -> WidgetMoveType.ADDED
            !isOnLastCheck && lastOpenedTime -> WidgetMoveType.REMOVED
            else -> null
        }
        widgetMoveType?.let {
            track(TrackingEvent.WidgetAddRemove(WidgetAddRemoveType.CHEAPESTPERIOD, it))
            prefsManager.isCheapestPeriodWidgetOnHomeScreenLastOpen = isOnLastCheck
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Tracking happens before the chain, whichever handler later consumes the intent.
        trackWidgetOpening(intent)
        // Each handler returns null once it has consumed the intent
        val mobilePayReceiptPageResult = handleMobileReceiptPageOpen(intent)
        mobilePayReceiptPageResult ?: return

        val pushSettingsResult = handlePushSettingsOpen(intent)
        pushSettingsResult ?: return
        val pushResult = handlePush(intent.extras)
        pushResult ?: return
        handleDynamicLink(intent.data)
    }

    /**
     * Returns null only when both the host and the scheme match the MobilePay string resources; an
     * intent without data, or with any other URI, continues the chain.
     */
    private fun handleMobileReceiptPageOpen(intent: Intent): Unit? {
        val fragmentUri: Uri = intent.data ?: return Unit
        val host: String? = fragmentUri.host
        val scheme: String? = fragmentUri.scheme
        if (host == getString(R.string.mobile_pay_host) &&
            scheme == getString(R.string.mobile_pay_scheme)
        ) {
            openMobilePayReceiptPage()
            return null
        }
        return Unit
    }

    /**
     * Runs in a coroutine on GlobalScope, so onNewIntent does not wait for the page to open.
     */
    private fun openMobilePayReceiptPage(): Job = GlobalScope.launch {
        viewModel.openMobilePayReceiptPage()
    }

    /**
     * Null categories, or categories without NOTIFICATION_PREFERENCES, return Unit and let push
     * handling run.
     */
    private fun handlePushSettingsOpen(intent: Intent): Unit? {
        intent.categories?.let {
            if (it.contains(NOTIFICATION_PREFERENCES)) {
                viewModel.openNotificationPreferences()
                return null
            }
        }
        return Unit
    }

    private fun trackWidgetOpening(intent: Intent) {
        // A missing extra or a null value lands in the null branch and tracks nothing.
        when (intent.getParcelableExtra<IntentType>("WidgetIntentKey")) {
            is IntentType.Price -> track(TrackingEvent.WidgetOpen(WidgetType.PRICE))
            is IntentType.GreenEnergy -> track(TrackingEvent.WidgetOpen(WidgetType.GREENENERGY))
            is IntentType.CheapestPeriod -> track(TrackingEvent.WidgetOpen(WidgetType.CHEAPESTPERIOD))
            null -> {}
        }
    }

    private fun handlePush(bundle: Bundle?): Unit? {
        bundle ?: return Unit
        // Widgets put a parcelled DeepLinkType, push messages the page's name as a string
        val deeplinkType = bundle.getParcelable<Parcelable>(PAGE) as? DeepLinkType ?: DeepLinkType.fromPush(bundle.getString(PAGE))
        // Both may be null; the value classes wrap and unwrap them, so null reaches the view model
        // unchanged.
        val url = bundle.getString(URL)
        val contentPageId = bundle.getString(CONTENT_PAGE_ID)
        // When neither a parcelled type nor a recognised string is found, Unit is returned and the
        // intent falls through to dynamic link handling.
        deeplinkType?.let {
            viewModel.setPricePushTracking(it)
            viewModel.handlePushDeeplink(it, Url(url).value, ContactPageId(contentPageId).value)
            return null
        }
        return Unit
    }

    private fun handleDynamicLink(uri: Uri?) {
        // With no URI the app simply initialises its default flow.
        if (uri == null) viewModel.init()
        else getDynamicLink(uri)
    }

    private fun getDynamicLink(link: Uri) {
        // The listeners are bound to the activity, so the Task API drops them when the activity
        // stops.
        FirebaseDynamicLinks.getInstance().getDynamicLink(link)
            .addOnSuccessListener(this) { result: PendingDynamicLinkData? ->
                result ?: run {
                    viewModel.init()
                    return@addOnSuccessListener
                }
                // If the result has no link, every parameter below is null, so the flow goes to
                // handleConfirmation(null).
                val deepLink: Uri? = result.link

                val type: String? = deepLink?.getQueryParameter(TYPE)
                val userName: String? = deepLink?.getQueryParameter(USER_NAME)
                val session: String? = deepLink?.getQueryParameter(SESSION)
                val code: String? = deepLink?.getQueryParameter(CODE)

                // A link without a type is a magic-link confirmation; page links carry only the type
                if (type.isNullOrEmpty()) {
                    val confirmationCode: String? = deepLink?.getQueryParameter(CONFIRMATION_CODE)
                    viewModel.handleConfirmation(confirmationCode)
                } else {
                    // Missing parameters are passed as empty strings, never as null.
                    viewModel.handleDeepLink(type, userName.orEmpty(), code.orEmpty(), session.orEmpty())
                }
            }
            .addOnFailureListener(this) {
                // The failure is logged and init still runs, so the app starts even when link
                // resolution fails.
                LogManager.log(Throwable("getDynamicLink:onFailure"))
                viewModel.init()
            }
    }

    override fun onResume() {
        super.onResume()
        // logoutListener only receives events after the activity is registered here.
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus()
        // Disposing the bag ends every subscription made in onCreate and in the helpers.
        disposeBag.disposeSafe()
    }

    /**
     * Every status updates isOnline; offline statuses are delayed by 5 seconds and re-checked.
     * Example: offline at 0s and online again at 3s means isOnline is true when the delayed item
     * arrives, so no error is shown.
     */
    private fun setupNetworkObserving() {
        connectivityStatusManager.requestStatusUpdates()
            .doOnNext { isOnline = it is ConnectivityStatusManager.NetworkStatus.Online }
            .filter { !isOnline }
            .delay(5, TimeUnit.SECONDS)
            .subscribeBy(
                onError = MainActivitySetupNetworkObservingClosure3,
                onNext = { if (!isOnline) showNoNetworkError() },
            )
            .addTo(disposeBag)
    }

    /**
     * Only the error path is subscribed: onFailure runs only when the API status call fails, and a
     * successful response does nothing.
     */
    private fun onServiceLayerFailure(onFailure: () -> Unit) {
        ConnectionManager.restServiceAdapt
            .getApiStatus()
            .subscribeOnIo()
            .doOnAndroidMain()
            .subscribeBy(onError = MainActivityOnServiceLayerFailureClosure(onFailure))
            .addTo(disposeBag)
    }

    internal fun showNoNetworkError() = onServiceLayerFailure {
        val retryFetchAction = MainActivityShowNoNetworkErrorRetryFetchClosure1x1(this)
        val errorMessage = ErrorMessage(getString(R.string.connection_failed), actionText = getString(R.string.connection_try_again), action = retryFetchAction)

        // The displayed message copies the text of errorMessage but sets its action to a closure
        // that is given errorMessage itself and this activity.
        actions.showError(ErrorMessage(errorMessage.message, actionText = errorMessage.actionText, action = MainActivityShowNoNetworkErrorClosure1x1(errorMessage, this@MainActivity)))
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Masking removes the pointer index bits, so multi-touch variants compare equal to the
        // plain actions.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = event.x
                mDownY = event.y
                isOnClick = true
            }

            // Example: down at (100,100) and a move to (105,112) gives a vertical distance of 12,
            // which is over 10, so the gesture is no longer a tap.
            MotionEvent.ACTION_MOVE -> if (isOnClick) {
                val hasMovementH = abs(mDownX - event.x) > scrollThreshold
                val hasMovementV = abs(mDownY - event.y) > scrollThreshold
                if (hasMovementH || hasMovementV) {
                    isOnClick = false
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            -> {
                // Raw screen coordinates are compared with the field's global visible rect; a tap
                // that ends outside it clears focus and closes the keyboard.
                if (isOnClick) {
                    val v = currentFocus
                    if (v is EditText) {
                        val outRect = Rect()
                        v.getGlobalVisibleRect(outRect)
                        if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                            v.clearFocus()
                            val imm =
                                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(v.windowToken, 0)
                        }
                    }
                }
            }
        }
        // The event is always passed on, so child views still receive every touch.
        return super.dispatchTouchEvent(event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so that controllers in the router receive activity results.
        router.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Runs on the main thread; it hides any loading overlay and replaces the whole back stack with
     * the login screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun logoutListener(event: LogoutEvent) {
        LoadingManager.hideLoading()
        router.setRoot(RouterTransaction.with(LoginView(false)))
    }

    /**
     * Wrapper types that keep the push URL and content page id apart at the handlePushDeeplink
     * call.
     */
    @JvmInline
    value class Url(val value: String?)

    @JvmInline
    value class ContactPageId(val value: String?)
}
