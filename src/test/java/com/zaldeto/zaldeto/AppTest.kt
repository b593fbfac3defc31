package com.zaldeto.zaldeto

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zaldeto.backend.BackendStandIn
import com.zaldeto.zaldeto.store.Store
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

        // Takes the backend away; the next test starts it again on the same port
        fun stopBackend() {
            port = backend.url.substringAfterLast(':').trimEnd('/').toInt()
            backend.stop()
            started = null
        }
    }

    @Before
    fun startBackend() {
        backend
    }

    @After
    fun stopApp() {
        Store.clearState()
        stopKoin()
    }

    fun launch(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    // Runs the main looper until the condition holds; the app's network calls run on their own threads
    var shown: List<String> = emptyList()

    fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        fail("Timed out; shown: $shown")
    }

    fun texts(activity: MainActivity): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun waitForText(activity: MainActivity, text: String) = waitUntil { shown = texts(activity); shown.any { it.contains(text) } }
}
