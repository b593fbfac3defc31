/*
 * Creates each home-screen widget through the AppWidgetManager shadow. It waits until the widget's
 * text views show the figures fetched directly from ConnectionManager's REST adapter for the
 * selected address. put is the shared path: log in, create the widget, wait for a selected
 * delivery, build the expected map of view id to text, and poll until every entry matches. The
 * logged-out test checks the empty texts without waiting, and the tap test relaunches the intent
 * the widget started.
 */
package com.zaldeto.zaldeto.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.view.View
import android.widget.TextView
import com.zaldeto.zaldeto.AppTest
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.screens.price.PriceView
import com.zaldeto.zaldeto.store.Store
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The home-screen widgets show the stand-in's figures for the current hour and open their page
class WidgetsTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))

    /**
     * Blocks for the first front page emitted for the address and passes "Granted" as the second
     * argument.
     */
    private fun front(address: String) = ConnectionManager.restServiceAdapt.getFrontPage(address, "Granted").blockingFirst()

    private fun text(widget: Int, id: Int) = widgets.getViewFor(widget).findViewById<TextView>(id).text.toString()

    // Logs in, puts a widget on the home screen and waits until it shows the figures the stand-in gives for the chosen address
    private fun put(provider: Class<out AppWidgetProvider>, layout: Int, figures: (String) -> Map<Int, String?>): Int {
        logIn(returning = true)
        val widget = widgets.createWidget(provider, layout)
        // The expected figures depend on the selected delivery's id, so they can only be built
        // once a delivery is selected.
        waitUntil { Store.currentState().selectedDelivery != null }
        val expected = figures(Store.currentState().selectedDelivery!!.uniqueId)
        // Each poll stores texts of the widget view in shown, then passes only when every expected
        // id's text equals its figure.
        waitUntil { shown = texts(widgets.getViewFor(widget)); expected.all { (id, figure) -> text(widget, id) == figure } }
        return widget
    }

    private fun priceWidget() = put(PriceWidgetProvider::class.java, R.layout.widget_price) {
        // The expected value is the current hour's price without transport and taxes, as the front
        // page gives it.
        mapOf(R.id.priceWidgetValue to front(it).currentHourPrice!!.valueWithoutTransportAndTaxes)
    }

    @Test
    fun priceWidgetShowsTheSpotPriceOfTheHour() {
        priceWidget()
    }

    @Test
    fun priceWidgetLoggedOutShowsItsEmptyView() {
        val widget = widgets.createWidget(PriceWidgetProvider::class.java, R.layout.widget_price)
        // When logged out, the header reads "Prisen for 1 kwh" and the value reads "-".
        assertEquals(listOf("Prisen for 1 kwh", "-"), listOf(text(widget, R.id.priceWidgetHeader), text(widget, R.id.priceWidgetValue)))
    }

    @Test
    fun greenEnergyWidgetShowsTheGreenShareOfTheHour() {
        put(GreenEnergyWidgetProvider::class.java, R.layout.widget_greenenergy) { mapOf(R.id.greenEnergyWidgetValue to front(it).energyDistribution!!.value) }
    }

    @Test
    fun cheapestPeriodWidgetShowsItsStartAndEndHours() {
        put(CheapestPeriodWidgetProvider::class.java, R.layout.widget_cheapest_period) {
            val period = ConnectionManager.restServiceAdapt.getCheapestPeriodWidget(it).blockingFirst().cheapestPeriod!!
            // ":00" is appended to the two-digit start and end hours, so 22 and 01 become "22:00"
            // and "01:00".
            mapOf(R.id.cheapestPeriodWidgetFirstValue to period.hourStartString + ":00", R.id.cheapestPeriodWidgetSecondValue to period.hourEndString + ":00")
        }
    }

    @Test
    fun tappingThePriceWidgetOpensThePricePage() {
        widgets.getViewFor(priceWidget()).findViewById<View>(R.id.priceWidgetRootView).performClick()
        // The intent started by the widget click is launched, and that activity must show
        // PriceView.
        waitForScreen<PriceView>(launch(shadowOf(app).nextStartedActivity).get())
    }
}
