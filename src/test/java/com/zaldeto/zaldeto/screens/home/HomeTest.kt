/*
 * Drives the app from launch through the bottom-navigation shell: each test logs in, launches
 * MainActivity, and waits on the screen stack, the Store's state or the fake backend's kept
 * requests. The tab router lookup and the recursive view search are shared by the tests.
 * Preferences from Koin are set before launch so start-up reads them. Views are found by id in the
 * window's whole view tree, so dialogs and pushed screens are searched too.
 */
package com.zaldeto.zaldeto.screens.home

import android.view.View
import android.widget.TextView
import com.bluelinelabs.conductor.Router
import com.zaldeto.zaldeto.AppTest
import com.zaldeto.zaldeto.MainActivity
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.screens.bottomnavigation.BottomNavigationView
import com.zaldeto.zaldeto.screens.consumption.ConsumptionView
import com.zaldeto.zaldeto.screens.dropdownpicker.DropdownPickerView
import com.zaldeto.zaldeto.screens.marketing.MarketingView
import com.zaldeto.zaldeto.screens.price.PriceView
import com.zaldeto.zaldeto.managers.PrefsManager
import org.koin.java.KoinJavaComponent.get
import com.zaldeto.zaldeto.store.Selector
import com.zaldeto.zaldeto.store.Store
import org.junit.Assert.assertEquals
import org.junit.Test

// The tab shell with its first data load, the home dashboard, the address picker, the marketing dialog
class HomeTest : AppTest() {

    /**
     * Expects exactly one child router under the tab shell; single throws if there are none or
     * several, which fails the test early.
     */
    private fun tabs(activity: MainActivity): Router = waitForScreen<BottomNavigationView>(activity).childRouters.single()

    /**
     * Depth-first search that stops at a match: a view with the id is returned without looking
     * inside it, and a group yields its children's matches in order, e.g. two rows each holding an
     * address label give two labels.
     */
    private fun views(view: View, id: Int): List<View> = when {
        view.id == id -> listOf(view)
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), id) }
        else -> emptyList()
    }

    @Test
    fun tabShellLoadsTheDataAndSwitchesTabs() {
        logIn(returning = true)
        val activity = launch().get()
        val tabs = tabs(activity)
        // Home on top is not enough: the first load must also have finished and left a non-empty
        // state before the tab switch.
        waitUntil { tabs.backstack.lastOrNull()?.controller is HomeView && Store.currentState().loadingType == null && !Selector.isStateEmpty(Store.currentState()) }
        activity.findViewById<View>(R.id.consumption).performClick()
        waitUntil { tabs.backstack.lastOrNull()?.controller is ConsumptionView }
    }

    @Test
    fun homeShowsTheFrontPage() {
        logIn()
        val activity = launch().get()
        waitForText(activity, "Hej Karen")
        waitForText(activity, "Her er dit overblik")
        waitForText(activity, "Banegårdsgade 2")
    }

    @Test
    fun choosingAnotherAddressFetchesItsData() {
        logIn(returning = true)
        val activity = launch().get()
        waitForText(activity, "Hej Karen")
        views(activity.window.decorView, R.id.addressPicker).first().performClick()
        waitForScreen<DropdownPickerView>(activity)
        // The second address must be listed before its label, found by the street prefix, can be
        // clicked through the label's parent row.
        waitForText(activity, "Vestergade 10, 5000 Odense C")
        (views(activity.window.decorView, R.id.address).first { (it as TextView).text.startsWith("Vestergade") }.parent as View).performClick()
        // Three conditions must hold together: the picker is gone, the chosen delivery has id
        // addr-2, and its load has finished.
        waitUntil { top(activity) !is DropdownPickerView && Store.currentState().selectedDelivery?.uniqueId == "addr-2" && Store.currentState().loadingType == null }
        // The banner's metering point may follow the selection later, so it is awaited on its own.
        waitUntil { Store.currentState().home?.priceBanner?.meteringPointId == "addr-2" }
        waitForText(activity, "Vestergade 10")
    }

    @Test
    fun closingPricesTheThirdTimeAsksForAReview() {
        logIn(returning = true)
        // Set to 2 before launch, so this visit is the third: closing the page must bring the
        // count to 3 and record a review attempt time above 0.
        val prefs = get<PrefsManager>(PrefsManager::class.java).apply { pricePageOpenedAmount = 2 }
        val activity = launch().get()
        waitForText(activity, "Se elpriser")
        // The background is searched inside the price banner only, so a same-id background in
        // another banner is not the one clicked.
        views(views(activity.window.decorView, R.id.priceBanner).first(), R.id.homeWhiteBannerBackground).first().performClick()
        val price = waitForScreen<PriceView>(activity)
        // Awaited before clicking, as the pushed page may not hold the button yet.
        waitUntil { views(price.view!!, R.id.closeButton).isNotEmpty() }
        views(price.view!!, R.id.closeButton).first().performClick()
        waitForScreen<BottomNavigationView>(activity)
        waitUntil { prefs.lastReviewOpenAttempt > 0 }
        assertEquals(3, prefs.pricePageOpenedAmount)
    }

    @Test
    fun marketingDialogShowsAndSavesItsToggle() {
        logIn()
        // Both flags are set before launch so start-up reads them; with them set, the marketing
        // dialog is what the test waits for.
        get<PrefsManager>(PrefsManager::class.java).apply { isConsentGiven = true; homeFirstTime = false }
        val activity = launch().get()
        val dialog = waitForScreen<MarketingView>(activity)
        waitForText(activity, "Nyheder fra Zaldeto")
        // The user taps the toggle (the switch library turns on touch, not on performClick)
        waitUntil { views(dialog.view!!, R.id.switchButtonButton).isNotEmpty() }
        (views(dialog.view!!, R.id.switchButtonButton).first() as com.suke.widget.SwitchButton).isChecked = true
        // Must come before the save tap; the asserts below expect the switched toggle in the sent
        // settings.
        letTheViewModelTakeTheInput()
        views(dialog.view!!, R.id.saveButton).first().performClick()
        // The save is judged by the request the backend kept, whose type must be offers.
        waitUntil { backend.kept("api/push/settings") != null }
        assertEquals("offers", backend.kept("api/push/settings")!!["type"].asString)
    }
}
