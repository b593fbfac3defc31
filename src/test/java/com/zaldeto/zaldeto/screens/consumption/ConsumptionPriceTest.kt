/*
 * Drives the consumption and price screens of a launched MainActivity after a returning user's
 * login, and checks what they show against answers fetched directly from the backend through
 * ConnectionManager.restServiceAdapt, the adapter the app itself uses. Each test fetches the
 * weekly, monthly, hourly or price data on the test thread, then polls the main looper with
 * waitUntil until the labels, amounts or Store state match. The private helpers views and items
 * walk the view tree depth-first to reach nested custom views by id or to list every
 * SegmentedButtonItem. No state is kept between tests; the base class stops the backend, clears
 * the Store and stops Koin after each one.
 */
package com.zaldeto.zaldeto.screens.consumption

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zaldeto.zaldeto.AppTest
import com.zaldeto.zaldeto.MainActivity
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.customviews.ConsumptionCounter
import com.zaldeto.zaldeto.customviews.SegmentedButtonItem
import com.zaldeto.zaldeto.model.types.ConsumptionIntervalType
import com.zaldeto.zaldeto.screens.dropdownpicker.ConsumptionPriceType
import com.zaldeto.zaldeto.model.network.price.PricePageResponse
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.screens.bottomnavigation.BottomNavigationView
import com.zaldeto.zaldeto.screens.price.PriceView
import com.zaldeto.zaldeto.util.format
import com.zaldeto.zaldeto.store.Store
import org.junit.Assert.assertTrue
import org.junit.Test

// The consumption chart and the electricity prices show what the backend stand-in computed
class ConsumptionPriceTest : AppTest() {

    /**
     * Every view in the subtree with the given id, depth-first; a matching view's children are not
     * searched, so a same-id view nested inside a match is skipped.
     */
    private fun views(view: View, id: Int): List<View> = when {
        view.id == id -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), id) }
        else -> emptyList()
    }

    /**
     * Every SegmentedButtonItem below the view in layout order; like views, it stops at a match
     * and does not look inside it.
     */
    private fun items(view: View): List<SegmentedButtonItem> = when (view) {
        is SegmentedButtonItem -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { items(view.getChildAt(it)) }
        else -> emptyList()
    }

    // The amount shown above the chart for the selected period
    private fun amount(activity: MainActivity): String {
        // Records the screen's texts first, so a waitUntil that times out while calling this
        // reports what was on screen.
        shown = texts(activity)
        // Narrows to the first consumptionAmount view before looking for its
        // consumptionCounterAmount text; either first() throws if the view is absent, and
        // waitUntil does not catch it, so the test fails at once rather than retrying.
        return (views(views(activity.window.decorView, R.id.consumptionAmount).first(), R.id.consumptionCounterAmount).first() as TextView).text.toString()
    }

    /**
     * A returning user has no consent, biometric or marketing dialog over the tabs; the greeting
     * shows the home page has loaded before the consumption tab is tapped.
     */
    private fun openConsumption(): MainActivity {
        logIn(returning = true)
        val activity = launch().get()
        waitForText(activity, "Hej Karen")
        activity.findViewById<View>(R.id.consumption).performClick()
        return activity
    }

    @Test
    fun consumptionChartShowsTheStandInsWeeks() {
        val activity = openConsumption()
        // blockingFirst waits for the answer on the test thread; data!! and first() require at
        // least one entry in it.
        val weeks = ConnectionManager.restServiceAdapt.getConsumptionInit(METERING_POINT, "weekly").blockingFirst().data!!.first().consumptions
        // the newest weeks at the chart's right, the current one chosen
        weeks.takeLast(2).forEach { waitForText(activity, it.COPI.xAxisLabel) }
        // The amount must be the last week's kWh formatted as a consumption counter, so any
        // difference in rounding or unit keeps the wait going until it times out.
        waitUntil { amount(activity) == format(weeks.last().kWh.toFloat(), ConsumptionCounter.CounterType.CONSUMPTION) }
    }

    @Test
    fun monthIntervalShowsTheStandInsMonths() {
        val activity = openConsumption()
        val weeks = ConnectionManager.restServiceAdapt.getConsumptionInit(METERING_POINT, "weekly").blockingFirst().data!!.first().consumptions
        waitForText(activity, weeks.last().COPI.xAxisLabel)
        // Waiting for the last week's label first means the weekly chart is loaded before the
        // monthly segment, found by its label, is tapped.
        items(views(activity.window.decorView, R.id.consumptionIntervalPicker).first()).first { it.text == ConsumptionIntervalType.MONTHLY.label }.performClick()
        val months = ConnectionManager.restServiceAdapt.getConsumptionInit(METERING_POINT, "monthly").blockingFirst().data!!.first().consumptions
        months.takeLast(2).forEach { waitForText(activity, it.COPI.xAxisLabel) }
        waitUntil { amount(activity) == format(months.last().kWh.toFloat(), ConsumptionCounter.CounterType.CONSUMPTION) }
    }

    // Days, then hours: the hours come for the weeks around the chosen day, as from any day view
    @Test
    fun hoursChosenAfterDaysComeForTheWeeksAroundTheChosenDay() {
        val activity = openConsumption()
        val picker = views(activity.window.decorView, R.id.consumptionIntervalPicker).first()
        // The Store keeps consumptions per interval type; each stays null until that type's answer
        // arrives, so each wait below marks one finished load.
        val loaded = { type: ConsumptionIntervalType -> Store.currentState().consumption?.byType?.get(type)?.consumptionResponse?.data?.firstOrNull()?.consumptions }
        waitUntil { loaded(ConsumptionIntervalType.WEEKLY) != null }
        items(picker).first { it.text == ConsumptionIntervalType.DAILY.label }.performClick()
        waitUntil { loaded(ConsumptionIntervalType.DAILY) != null }
        letTheViewModelTakeTheInput()
        items(picker).first { it.text == ConsumptionIntervalType.HOURLY.label }.performClick()
        waitUntil { loaded(ConsumptionIntervalType.HOURLY) != null }
        // a week's hours and more, not the chosen day's alone
        val hours = loaded(ConsumptionIntervalType.HOURLY)!!.size
        // More than 7 × 24 = 168 hours means the answer spans more than one week; the chosen day's
        // 24 hours alone could never pass.
        assertTrue("$hours hours", hours > 7 * 24)
    }

    // The kr. button shows the amounts in kroner, and the unit switch says so to a screen reader
    @Test
    fun theKronerButtonSwitchesTheUnitAndItsDescription() {
        val activity = openConsumption()
        // Waits for consumption data in the Store so the tap reaches a loaded screen.
        waitUntil { Store.currentState().consumption != null }
        val unit = views(activity.window.decorView, R.id.consumptionPriceButton).first()
        unit.findViewById<View>(R.id.rightButton).performClick()
        // Passes only when both the Store's price type is DKK and the control's contentDescription
        // is the kroner accessibility string.
        waitUntil { Store.currentState().selectedConsumptionPriceType == ConsumptionPriceType.DKK && unit.contentDescription == activity.getString(R.string.twoways_button_accessibility_dkk) }
    }

    @Test
    fun gasAddressShowsTheGasTable() {
        logIn(returning = true)
        val activity = launch().get()
        waitForText(activity, "Hej Karen")
        views(activity.window.decorView, R.id.addressPicker).first().performClick()
        waitForText(activity, "Vestergade 10, 5000 Odense C")
        (views(activity.window.decorView, R.id.address).first { (it as TextView).text.startsWith("Vestergade") }.parent as View).performClick()
        // Waits for addr-2 to be chosen and no loading to be pending, so the consumption tab opens
        // with that address's data.
        waitUntil { Store.currentState().selectedDelivery?.uniqueId == "addr-2" && Store.currentState().loadingType == null }
        activity.findViewById<View>(R.id.consumption).performClick()
        waitForText(activity, "Gasforbrug")
        waitForText(activity, "Aflæst")
    }

    @Test
    fun priceBannerOpensThePricesOfTheCurrentHourAndCloseGoesHome() {
        logIn(returning = true)
        val activity = launch().get()
        waitForText(activity, "Se elpriser")
        // a front page asked for while no delivery was chosen yet names no metering point; after the hours test one comes first
        waitUntil { Store.currentState().home?.priceBanner?.meteringPointId == "addr-1" }
        // The click goes to the homeWhiteBannerBackground inside priceBanner.
        views(views(activity.window.decorView, R.id.priceBanner).first(), R.id.homeWhiteBannerBackground).first().performClick()
        val price = waitForScreen<PriceView>(activity)
        // Fetches the same hourly price page to learn currentHourIndex and the expected header and
        // price; the index is required to be non-null.
        val page = ConnectionManager.restServiceAdapt.getPricePageInit("addr-1", PricePageResponse.AggregationType.HOURS.value).blockingFirst()
        // A non-empty unit label shows the screen has bound its data before the snap is simulated.
        waitUntil { price.view?.findViewById<TextView>(R.id.unitLabel)?.text?.isNotEmpty() == true }
        // The user swipes the chart to the current hour
        price.onSnapPositionChange(page.currentHourIndex!!)
        val hour = page.prices[page.currentHourIndex!!].copi
        waitForText(activity, hour.itemHeader)
        // The shown price excludes transport and is formatted as a price counter.
        waitForText(activity, format(hour.priceExcludingTransport, ConsumptionCounter.CounterType.PRICE))
        views(price.view!!, R.id.closeButton).first().performClick()
        // Closing pops the price screen, leaving the tab shell on top of the main router.
        waitForScreen<BottomNavigationView>(activity)
    }

    companion object {
        /**
         * Used only for the tests' direct fetches of consumption data, whose answers are compared
         * with what the app shows.
         */
        const val METERING_POINT = "571313100000000001"
    }
}
