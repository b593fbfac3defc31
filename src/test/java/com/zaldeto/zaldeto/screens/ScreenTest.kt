package com.zaldeto.zaldeto.screens

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.zaldeto.zaldeto.AppTest
import com.zaldeto.zaldeto.MainActivity
import com.zaldeto.zaldeto.screens.home.HomeView
import com.zaldeto.zaldeto.screens.saveco2appliances.SaveCO2AppliancesView
import com.zaldeto.zaldeto.R
import org.robolectric.Shadows.shadowOf
import java.util.IdentityHashMap

// Helpers of the content, CO2 and contract tests: tabs, tapping what shows a text, screens inside the tabs,
// and the HTML texts finishing their load (Robolectric's WebView never finishes one by itself)
abstract class ScreenTest : AppTest() {

    /**
     * Keyed by identity, so each load object is finished once even if a later load has equal
     * contents.
     */
    private val finished = IdentityHashMap<Any, Unit>()

    /**
     * The view and all its descendants depth first, hidden ones included.
     */
    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    // Lets every HTML text that was given its page finish loading, as a phone's WebView does
    fun finishPageLoads(activity: MainActivity) = views(activity.window.decorView).filterIsInstance<WebView>().forEach { web ->
        val load = shadowOf(web).lastLoadDataWithBaseURL ?: return@forEach
        // put returns null only the first time a load is seen, so onPageFinished runs once per
        // load.
        if (finished.put(load, Unit) == null) shadowOf(web).webViewClient?.onPageFinished(web, load.baseUrl)
    }

    /**
     * Every attempt finishes pending page loads first, so texts inside HTML content count.
     */
    fun see(activity: MainActivity, text: String) =
        waitUntil { finishPageLoads(activity); shown = texts(activity); shown.any { it.contains(text) } }

    // The visible view showing [text] (as texts() sees them)
    fun shownView(activity: MainActivity, text: String): View {
        val showing = shownViews(activity.window.decorView).filter { it is TextView && it.text.contains(text) }
        // A view showing exactly the text wins over one that only contains it; if neither is
        // found, first() throws.
        return showing.firstOrNull { (it as TextView).text.toString() == text } ?: showing.first()
    }

    /**
     * A view that is not visible hides its whole subtree.
     */
    private fun shownViews(view: View): List<View> = if (view.visibility != View.VISIBLE) emptyList()
        else listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { shownViews(view.getChildAt(it)) } else emptyList()

    // Taps the view that shows [text] (or the nearest one around it that takes taps)
    fun tap(activity: MainActivity, text: String) {
        see(activity, text)
        var view = shownView(activity, text)
        // Walks up to the nearest ancestor with a click listener; above the decor view the parent
        // is no View, so the cast fails.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    // The view [id] in the row that shows [text]
    fun inRowOf(activity: MainActivity, text: String, id: Int): View {
        see(activity, text)
        var row = shownView(activity, text)
        // Widens to ancestors until one holds the id; if none does, the cast above the decor view
        // fails.
        while (row.findViewById<View>(id) == null) row = row.parent as View
        return row.findViewById(id)
    }

    // A returning user: consent given, the biometric offer and the marketing dialog already seen
    fun loggedIn(): MainActivity {
        logIn(returning = true)
        val activity = launch().get()
        // the tabs open on the home tab once their first data load is done
        waitUntil(60000) { shown = texts(activity); onTop(router(activity)).any { it is HomeView } }
        return activity
    }

    // A returning user's CO2 appliances, from the help tab
    fun openCo2Appliances(): MainActivity {
        val activity = loggedIn()
        tapView(activity, R.id.help)
        tap(activity, "Spar CO2 med dine apparater")
        waitForShown<SaveCO2AppliancesView>(activity)
        return activity
    }

    fun tapView(activity: MainActivity, id: Int) {
        // Waits for the view to exist, because the tabs may not be built yet.
        waitUntil { activity.findViewById<View>(id) != null }
        activity.findViewById<View>(id).performClick()
    }

    // The controllers on top of the main router and of the tab routers inside them
    fun onTop(router: Router): List<Controller> =
        router.backstack.lastOrNull()?.controller?.let { listOf(it) + it.childRouters.flatMap(::onTop) }.orEmpty()

    inline fun <reified T : Controller> waitForShown(activity: MainActivity): T {
        // shown also gets the top controllers' names besides the texts, so a timeout lists them.
        waitUntil { finishPageLoads(activity); shown = texts(activity) + onTop(router(activity)).map { it.toString() }; onTop(router(activity)).any { it is T } }
        // The first controller of type T, with the main router's controller ahead of those inside
        // it.
        return onTop(router(activity)).first { it is T } as T
    }
}
