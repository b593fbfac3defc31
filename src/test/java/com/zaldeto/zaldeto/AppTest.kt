package com.zaldeto.zaldeto

import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import com.zaldeto.zaldeto.screens.bottomnavigation.BottomNavigationView
import com.zaldeto.zaldeto.screens.profile.ProfileView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.zaldeto.backend.BackendStandIn
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.zaldeto.zaldeto.managers.AuthManager
import com.zaldeto.zaldeto.managers.LoadingManager
import com.zaldeto.zaldeto.model.types.LoadingType
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.network.ConnectionManager
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import com.zaldeto.zaldeto.managers.PrefsManager
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.screens.login.LoginModel
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.java.KoinJavaComponent.get
import com.zaldeto.zaldeto.store.Actions
import com.zaldeto.zaldeto.store.Store
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.android.controller.ActivityController
import java.time.Duration

// Starts the app as a phone does: the Application from the manifest, MainActivity from the launcher,
// against the backend stand-in that the base-URL settings point at
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        private var started: BackendStandIn? = null
        private var port = 0

        val backend: BackendStandIn
            get() = started ?: BackendStandIn(port).start().also {
                started = it
                System.setProperty("zaldeto.backend.url", it.url)
                System.setProperty("zaldeto.dawa.url", it.dawaUrl)
            }

        const val EMAIL = "karen@zaldeto.example"
        const val PASSWORD = "Zaldeto2026!"

        // Takes the backend away; the next test starts it again on the same port
        fun stopBackend() {
            val running = started ?: return
            port = running.port
            running.stop()
            started = null
        }
    }

    @Before
    fun startBackend() {
        backend
        // A phone always has an ANDROID_ID; Robolectric's settings start without one
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // A phone runs one Application; Robolectric makes one a test, while the app's Kotlin objects keep
        // what Koin gave them in the first test. Point what they injected at this test's instances.
        (listOf(AuthManager, LogManager) + client.interceptors).forEach { holder ->
            holder.javaClass.declaredFields.filter { Lazy::class.java.isAssignableFrom(it.type) }.forEach { field ->
                val lazy = field.apply { isAccessible = true }.get(holder) as Lazy<*>
                val value = if (lazy.isInitialized()) lazy.value else return@forEach
                val now = if (value is Context) RuntimeEnvironment.getApplication() else get<Any>(value!!.javaClass)
                lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, now)
            }
        }
    }

    @After
    fun stopApp() {
        // The activity goes, as a phone ends it: its screens stop listening to the Store, which outlives the test
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        // Lets the calls still running end in this test's world, not in the next one's, and the home's
        // one-second timer (its biometric offer), which nothing stops, fire here too
        val end = System.currentTimeMillis() + 5000
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 1100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (client.dispatcher.runningCallsCount() > 0) quietSince = System.currentTimeMillis()
            Thread.sleep(20)
        }
        // Each test starts from the stand-in's own data
        stopBackend()
        // LoadingManager (a Kotlin object) would keep this test's loading dialog
        LoadingManager::class.java.getDeclaredField("loadingDialog").apply { isAccessible = true }.set(LoadingManager, null)
        Store.clearState()
        stopKoin()
    }

    private val client get() = ConnectionManager::class.java.getDeclaredField("client").apply { isAccessible = true }.get(ConnectionManager) as OkHttpClient

    // Logs in the way LoginViewModel does: the loading shown and hidden through Actions (which gives the Store
    // its first state), the stand-in's answer to POST login handed to AuthManager;
    // onboarded skips the onboarding that follows a first login
    // A returning user has given consent and seen the biometric offer and the marketing dialog, so none covers the tabs
    fun logIn(onboarded: Boolean = true, returning: Boolean = false) {
        get<Actions>(Actions::class.java).apply { showLoading(LoadingType.FAST); hideLoading() }
        AuthManager.handleLoginResponse(LoginModel().loginWithPassword(EMAIL, PASSWORD).blockingFirst(), EMAIL, PublishSubject.create<Routing>())
        get<PrefsManager>(PrefsManager::class.java).apply {
            isOnboarded = onboarded
            if (returning) { isConsentGiven = true; homeFirstTime = false; marketingDialogLastDisplayed = System.currentTimeMillis() }
        }
    }

    val launched = mutableListOf<ActivityController<MainActivity>>()

    fun launch(intent: Intent? = null): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { launched += it }

    // Runs the main looper until the condition holds; the app's network calls run on their own threads
    var shown: List<String> = emptyList()

    fun waitUntil(timeoutMs: Long = 30000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        fail("Timed out; shown: $shown")
    }

    // View models take input on their own thread; a user's next tap comes later than a test's
    fun letTheViewModelTakeTheInput() {
        val taken = System.currentTimeMillis() + 500
        waitUntil { System.currentTimeMillis() > taken }
    }

    fun router(activity: MainActivity) = MainActivity::class.java.getDeclaredField("router").apply { isAccessible = true }.get(activity) as Router

    // The controller on top of the main router's back stack
    fun top(activity: MainActivity): Controller? = router(activity).backstack.lastOrNull()?.controller

    inline fun <reified T : Controller> waitForScreen(activity: MainActivity): T {
        waitUntil { shown = texts(activity) + "top: ${top(activity)}"; top(activity) is T }
        return top(activity) as T
    }

    // The controller on top of the tab shell's own router
    fun onTab(activity: MainActivity): Controller? = waitForScreen<BottomNavigationView>(activity).childRouters.first().backstack.lastOrNull()?.controller

    fun texts(activity: MainActivity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun waitForText(activity: MainActivity, text: String) = waitUntil { shown = texts(activity); shown.any { it.contains(text) } }

    // The text view below [view] that shows exactly [text]
    fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    fun tap(activity: MainActivity, id: Int) = top(activity)!!.view!!.findViewById<View>(id).performClick()

    // A finger's tap: a switch toggles on touch, not on performClick
    fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, it, view.width / 2f, view.height / 2f, 0))
        }
    }

    fun type(activity: MainActivity, field: Int, text: String) =
        top(activity)!!.view!!.findViewById<View>(field).findViewById<EditText>(R.id.orstedInputEditText).setText(text)

    fun allowBiometrics() =
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)

    // A returning user's profile menu, opened from the home page
    fun openProfileMenu(biometric: Boolean = false): MainActivity {
        logIn(returning = true)
        if (biometric) AuthManager.enableBiometric()
        val activity = launch().get()
        waitForScreen<BottomNavigationView>(activity)
        // The menu shows the profile the Store holds when it opens; a user waits for the home screen to fill
        waitUntil { activity.findViewById<View>(R.id.profileButton) != null && Store.currentState().profile?.pages?.profilePage != null }
        activity.findViewById<View>(R.id.profileButton).performClick()
        waitForScreen<ProfileView>(activity)
        return activity
    }
}
