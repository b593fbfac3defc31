package com.zaldeto.zaldeto.screens

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.bluelinelabs.conductor.Controller
import com.zaldeto.zaldeto.MainActivity
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.screens.consent.ConsentView
import com.zaldeto.zaldeto.customviews.ConsumptionCounter
import com.zaldeto.zaldeto.screens.consumption.ConsumptionView
import com.zaldeto.zaldeto.screens.dropdownpicker.DropdownPickerView
import com.zaldeto.zaldeto.screens.formpage.FormPageView
import com.zaldeto.zaldeto.screens.help.HelpView
import com.zaldeto.zaldeto.screens.home.HomeView
import com.zaldeto.zaldeto.screens.information.InformationView
import com.zaldeto.zaldeto.screens.onboarding.OnboardingContainerView
import com.zaldeto.zaldeto.screens.payment.overview.PaymentOverviewView
import com.zaldeto.zaldeto.screens.price.PriceView
import com.zaldeto.zaldeto.screens.profile.ProfileView
import com.zaldeto.zaldeto.screens.profileinformationflow.accommodation.AccommodationView
import com.zaldeto.zaldeto.screens.profilesettings.ProfileSettingsView
import com.zaldeto.zaldeto.screens.saveco2.SaveCo2View
import com.zaldeto.zaldeto.store.Store
import com.zaldeto.zaldeto.widgets.CheapestPeriodWidgetProvider
import com.zaldeto.zaldeto.widgets.GreenEnergyWidgetProvider
import com.zaldeto.zaldeto.widgets.PriceWidgetProvider
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import com.zaldeto.zaldeto.customviews.SegmentedButtonItem
import android.content.Intent
import com.zaldeto.zaldeto.database.AppDatabase
import com.zaldeto.zaldeto.model.DeepLinkType
import com.zaldeto.zaldeto.screens.consentdetails.ConsentDetailsView
import com.zaldeto.zaldeto.screens.profileinformationflow.household.HouseHoldSizeView
import com.zaldeto.zaldeto.screens.saveco2choosetime.SaveCO2ChooseTimeView
import com.zaldeto.zaldeto.screens.saveco2result.SaveCO2ResultView
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent.get
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

// What a user sees and touches: a finger picks the address, opens the profile menu and sets a CO2 reminder,
// no two texts drawn on a screen lie over one another, and what takes taps is big enough to touch
class ScreensTest : ScreenTest() {

    // A finger: a touch dispatched to the window at the centre of [view], where the user sees it (scrolled to)
    private fun touch(activity: MainActivity, view: View) {
        // Scrolls the view's scrolling parents until all of it is on the screen; immediate is
        // true, and idling the looper applies the scroll.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        // Window coordinates, matching the decor view that receives the events.
        val at = IntArray(2).also(view::getLocationInWindow)
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // Down and up at the same time and place make a tap with no movement, so no scroll
            // starts.
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, it, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
    }

    // A finger pulls the page up until [view] ends above [bottom] (a y in the window), as often as it takes: from
    // just above that line it moves up
    private fun pullUpOver(activity: MainActivity, view: View, bottom: () -> Int) {
        // At most five pulls, measuring again each time because a pull may move the page less than
        // asked.
        repeat(5) {
            // How far the view's bottom reaches past the line; a view at y 1800 with height 200
            // over a line at 1920 gives 80.
            val by = IntArray(2).also(view::getLocationInWindow)[1] + view.height - bottom()
            if (by <= 0) return
            // Starts 1 px above the line and moves up by the overshoot plus twice the touch slop,
            // so some movement still remains after the slop a view uses up before it scrolls; 80
            // with a slop of 8 moves by 96.
            drag(activity, activity.window.decorView.width / 2f, bottom() - 1f, 0f, -(by + 2f * ViewConfiguration.get(activity).scaledTouchSlop))
        }
    }

    // A finger moves from (x, y) by (dx, dy) in steps, and rests before it lets go
    private fun drag(activity: MainActivity, x: Float, y: Float, dx: Float, dy: Float) {
        // All events share one down time; only the event times step forward.
        val now = SystemClock.uptimeMillis()
        (0..11).forEach { step ->
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // Step 0 is down, steps 1 to 10 each move a tenth of the way, and step 11 lifts at the
            // end point. Events come 20 ms apart, and step / 11 is 1 only for the last, so the
            // lift comes at 720 ms after the finger has rested, leaving no fling.
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20 + (step / 11) * 500, action, x + dx * minOf(step, 10) / 10f, y + dy * minOf(step, 10) / 10f, 0))
        }
        // Waits until the scroll and any loads it sets off have stopped.
        settle(activity)
    }

    // Runs the app until what the screen shows, and where, has stopped changing for a second (loads, animations)
    private fun settle(activity: MainActivity) {
        // An empty start means the first reading always counts as a change.
        var last = emptyList<Any>()
        var since = System.currentTimeMillis()
        waitUntil {
            finishPageLoads(activity)
            val now = drawnTexts(activity.window.decorView) + onTop(router(activity)).map { it.toString() }
            // The one-second clock starts over whenever the drawn texts or the top controllers
            // change.
            if (now != last) { last = now; since = System.currentTimeMillis() }
            // Ends only when loadingType is null and nothing has changed for more than 1000 ms.
            Store.currentState().loadingType == null && System.currentTimeMillis() - since > 1000
        }
    }

    // The texts drawn on the screen and where, in drawing order: shown, not blank and not transparent;
    // a view with an opaque background drawn after a text hides it; images with a drawable and switches come as "<image id>", "<switch id>"
    private fun drawnTexts(view: View, drawn: MutableList<Pair<String, Rect>> = mutableListOf()): List<Pair<String, Rect>> {
        val area = Rect()
        // A false getGlobalVisibleRect means no part of the view is on the screen, so its children
        // are skipped as well.
        if (view.visibility != View.VISIBLE || view.alpha == 0f || !view.getGlobalVisibleRect(area)) return drawn
        // An opaque background covers the earlier texts it touches, so they are dropped before
        // this view adds its own.
        if (view.background?.opacity == PixelFormat.OPAQUE) drawn.removeAll { Rect.intersects(it.second, area) }
        // A text drawn in a fully transparent colour is not counted.
        if (view is TextView && view.text.isNotBlank() && Color.alpha(view.currentTextColor) > 0) drawn += view.text.toString() to area
        else if (view is ImageView && view.drawable != null) drawn += "<image ${name(view)}>" to area
        else if (view is CompoundButton || view is com.suke.widget.SwitchButton) drawn += "<switch ${name(view)}>" to area
        // Children are visited in z order, so a raised child counts as drawn over its siblings;
        // the sort is stable, so equal z keeps child order.
        if (view is ViewGroup) (0 until view.childCount).map(view::getChildAt).sortedBy { it.z }.forEach { drawnTexts(it, drawn) }
        return drawn
    }

    /**
     * A view with no id resource throws here, and the class name stands in for it.
     */
    private fun name(view: View) = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)

    /**
     * matches needs the whole string, so a text that only contains "<image " does not count.
     */
    private fun isPicture(drawn: String) = Regex("<(image|switch) .*>").matches(drawn)

    private fun assertTextsLieApart(screen: String, view: View) {
        // Each entry is compared only with later entries, which are drawn over it.
        val drawn = drawnTexts(view)
        // a text under a later text, image or switch; a text over an image is not counted
        val overlapping = drawn.flatMapIndexed { i, (text, area) -> if (isPicture(text)) emptyList() else drawn.drop(i + 1).filter { Rect.intersects(area, it.second) }.map { "$text / ${it.first}" } }
        // The message lists every drawn text, so a failure shows the whole screen.
        assertEquals("$screen: ${drawn.map { it.first }}", emptyList<String>(), overlapping)
    }

    private fun assertTextsLieApart(screen: String, activity: MainActivity) {
        settle(activity)
        assertTextsLieApart(screen, activity.window.decorView)
    }

    // Every shown view that the code listens to for taps is at least 24 dp each way and, scrolled to as a user
    // would, on the screen at that size; a toolbar's title is left out (the Toolbar sizes it to its text, and ToolBar
    // listens on it besides the back arrow)
    private fun assertTouchable(screen: String, activity: MainActivity) {
        settle(activity)
        // 24 dp in pixels, for example 63 px at a density of 2.625.
        val least = 24 * activity.resources.displayMetrics.density
        // A toolbar's title is left out, as the comment above explains.
        val untouchable = listened(activity.window.decorView).filterNot { it is TextView && it.parent is Toolbar }.filter { view ->
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            shadowOf(Looper.getMainLooper()).idle()
            val area = Rect()
            // A view that is not on the screen at all fails, and so does one whose visible part is
            // under 24 dp either way.
            !view.getGlobalVisibleRect(area) || area.width() < least || area.height() < least
        }
        // Each failure names the view and its full size.
        assertEquals(screen, emptyList<String>(), untouchable.map { "${name(it)} ${it.width}x${it.height}" })
    }

    // The views drawn (shown and not transparent) that the code listens to for taps
    private fun listened(view: View): List<View> = if (view.visibility != View.VISIBLE || view.alpha == 0f) emptyList()
        else listOfNotNull(view.takeIf { it.hasOnClickListeners() }) + if (view is ViewGroup) (0 until view.childCount).flatMap { listened(view.getChildAt(it)) } else emptyList()

    // Where the view is drawn, if the whole of it is on the screen (a fractional translation rounds outwards)
    private fun wholly(view: View): Rect? = Rect().takeIf { view.getGlobalVisibleRect(it) && it.width() >= view.width && it.height() >= view.height }

    // The colour of the nearest background behind [view]
    private fun backgroundBehind(view: View): Int =
        (view.parent as View).let { (it.background as? ColorDrawable)?.color ?: backgroundBehind(it) }

    /**
     * The luminance contrast ratio, which ranges from 1 to 21; black on white gives 1.05 / 0.05 =
     * 21.
     */
    private fun contrast(a: Int, b: Int) = listOf(Color.luminance(a), Color.luminance(b)).sorted().let { (dark, light) -> (light + 0.05) / (dark + 0.05) }

    @Test
    fun theConsumptionChartIsDrawnAndAFingerPicksDays() {
        val activity = loggedIn()
        tapView(activity, R.id.consumption)
        val screen = waitForShown<ConsumptionView>(activity).view!!
        settle(activity)
        assertChartDrawn("consumption", screen.findViewById(R.id.consumptionChart)) { listOf(it.findViewById(R.id.consumptionChartLine)) }
        assertAmountDrawn("consumption", activity, screen.findViewById(R.id.consumptionAmount))
        val counter = screen.findViewById<TextView>(R.id.consumptionCounterAmount)
        // Text must reach at least 3:1 against the nearest background colour behind it.
        assertTrue(contrast(counter.currentTextColor, backgroundBehind(counter)) >= 3)
        // the axis numbers, apart
        val numbers = listOf(R.id.consumptionBottomNumber, R.id.consumptionMiddleNumber, R.id.consumptionTopNumber)
            .map { screen.findViewById<TextView>(it) }.filter { it.text.isNotBlank() }.mapNotNull(::wholly)
        // Blank numbers are dropped, so a missing one fails the count of three; in the order
        // bottom, middle, top, each lies wholly above the one before.
        assertTrue("axis numbers: $numbers", numbers.size == 3 && numbers.zipWithNext().all { (low, high) -> high.bottom <= low.top })
        // the five interval choices, side by side, each wider than its word
        val choices = views(screen.findViewById(R.id.consumptionIntervalPicker)).filterIsInstance<SegmentedButtonItem>()
        // Choices not wholly on the screen drop out, which fails the count of five.
        val areas = choices.mapNotNull(::wholly)
        // Each choice ends before the next begins and is wider than its word's measured width, so
        // no word is clipped.
        assertTrue(areas.size == 5 && areas.zipWithNext().all { (a, b) -> a.right <= b.left } &&
            choices.all { it.width > (it.getChildAt(0) as TextView).paint.measureText(it.text) })
        // it opens on the week that holds today, chosen
        val week = LocalDate.now(ZoneOffset.UTC).with(DayOfWeek.MONDAY).format(DateTimeFormatter.ofPattern("'uge' w"))
        // The chosen item is the one whose bar has the blue_ribbon colour, and exactly one must be
        // chosen.
        val chosen = views(screen.findViewById(R.id.consumptionChart)).filter { it.id == R.id.consumptionChartItemContainer }
            .filter { (it.findViewById<View>(R.id.consumptionChartLine).background as ColorDrawable).color == activity.getColor(R.color.blue_ribbon) }
        assertEquals(listOf(week), chosen.map { it.findViewById<TextView>(R.id.consumptionChartText).text.toString() })
        // A real touch, not performClick, so the picker's touch handling is tested too.
        touch(activity, choices.first { it.text == "Dag" })
        // the stand-in labels days dd/MM
        waitUntil { views(screen.findViewById(R.id.consumptionChart)).filter { it.id == R.id.consumptionChartText }.map { (it as TextView).text }.let { labels -> labels.isNotEmpty() && labels.all { it.matches(Regex("\\d\\d/\\d\\d")) } } }
        assertTouchable("consumption", activity)
    }

    @Test
    fun aFingerChoosesAnAddressAndATab() {
        val activity = loggedIn()
        settle(activity)
        touch(activity, waitForShown<HomeView>(activity).view!!.findViewById(R.id.addressPicker))
        waitForShown<DropdownPickerView>(activity)
        assertTouchable("address picker", activity)
        touch(activity, shownView(activity, "Vestergade 10, 5000 Odense C"))
        // Waits both for the picker to close and for the store to switch to the chosen address.
        waitUntil { onTop(router(activity)).none { it is DropdownPickerView } && Store.currentState().selectedDelivery?.uniqueId == "addr-2" }
        see(activity, "Vestergade 10")
        settle(activity)
        touch(activity, shownView(activity, "Forbrug"))
        waitForShown<ConsumptionView>(activity)
    }

    @Test
    fun textsOfTheLoginScreenLieApart() {
        val activity = launch().get()
        see(activity, "Log ind")
        assertTextsLieApart("login", activity)
        assertTouchable("login", activity)
    }

    @Test
    fun textsOfTheTabsAndThePagesOverThemLieApart() {
        val activity = loggedIn()
        assertTextsLieApart("home", activity)
        assertTouchable("home", activity)
        // Each tab is tapped in turn and checked once its controller is on top.
        listOf(R.id.consumption to ConsumptionView::class.java, R.id.saveCO2 to SaveCo2View::class.java,
            R.id.payment to PaymentOverviewView::class.java, R.id.help to HelpView::class.java).forEach { (tab, screen) ->
            tapView(activity, tab)
            waitUntil { onTop(router(activity)).any(screen::isInstance) }
            assertTextsLieApart(screen.simpleName, activity)
            assertTouchable(screen.simpleName, activity)
        }
        // The help tab was the last one opened in the loop.
        tap(activity, "Meld flytning")
        waitForShown<FormPageView>(activity)
        see(activity, "Send")
        assertTextsLieApart("form page over help", activity)
        assertTouchable("form page over help", activity)
        // the form page listens on its toolbar's title, "Tilbage"
        goBack<HelpView>(activity, waitForShown<FormPageView>(activity), shownView(activity, "Tilbage"))
        // Back on home before the profile button is looked up.
        tapView(activity, R.id.home)
        // a finger on the profile button opens the profile menu
        val home = waitForShown<HomeView>(activity).view!!
        settle(activity)
        touch(activity, home.findViewById(R.id.profileButton))
        val profile = waitForShown<ProfileView>(activity)
        assertTextsLieApart("profile over home", activity)
        assertTouchable("profile over home", activity)
        // personal information shows the preferred address's zip and city under its street
        touch(activity, profile.view!!.findViewById(R.id.profileInfoButton))
        val information = waitForShown<InformationView>(activity)
        see(activity, "Karen Jensen")
        settle(activity)
        val address = information.view!!.findViewById<View>(R.id.personalInfoAccomodationPreferredAddress).findViewById<ViewGroup>(R.id.underlineArrowButtonTexts)
            .let { lines -> (0 until lines.childCount).map { lines.getChildAt(it) as TextView } }
        assertEquals(listOf("Banegårdsgade 2", "8000 Aarhus C"), address.map { it.text.toString() })
        // The city line starts no higher than the bottom of the street line, so it lies below it,
        // not beside it or over it.
        assertTrue(address.map { IntArray(2).also(it::getLocationInWindow)[1] }.let { (street, city) -> city >= street + address[0].height })
        // the back arrows lead back to the profile menu and home
        goBack<ProfileView>(activity, information, backArrow(information))
        goBack<HomeView>(activity, profile, backArrow(profile))
    }

    // The back arrow of [screen]'s toolbar, at least 48 dp each way
    private fun backArrow(screen: Controller): View = views(screen.view!!.findViewById(R.id.toolbar)).first { it is ImageButton }.also {
        // 48 dp in pixels.
        val least = 48 * it.resources.displayMetrics.density
        assertTrue("${it.width}x${it.height}", it.width >= least && it.height >= least)
    }

    // A finger on [back] takes [screen] away and shows the screen [T] that was under it
    private inline fun <reified T : Controller> goBack(activity: MainActivity, screen: Controller, back: View) {
        touch(activity, back)
        // Waits until the screen has left the top controllers and one of type T is there.
        waitUntil { onTop(router(activity)).let { top -> screen !in top && top.any { it is T } } }
    }

    @Test
    fun textsOfTheWidgetsLieApart() {
        logIn(returning = true)
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        mapOf<Class<out AppWidgetProvider>, Int>(PriceWidgetProvider::class.java to R.layout.widget_price,
            GreenEnergyWidgetProvider::class.java to R.layout.widget_greenenergy,
            CheapestPeriodWidgetProvider::class.java to R.layout.widget_cheapest_period).forEach { (provider, layout) ->
            val widget = widgets.createWidget(provider, layout)
            // the widget shows its figures once the first data load has chosen an address
            waitUntil { Store.currentState().selectedDelivery != null }
            // No host lays out the widget's views, so they are measured and laid out by hand as a
            // 250 dp square; at zero size nothing would count as drawn.
            val view = widgets.getViewFor(widget).apply {
                val size = (250 * resources.displayMetrics.density).toInt()
                measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY))
                layout(0, 0, size, size)
            }
            // The layout's resource name identifies the widget in a failure message.
            assertTextsLieApart(app.resources.getResourceEntryName(layout), view)
        }
    }

    // A first login: the onboarding's welcome page and its first question; skipped, the front page asks for consent
    @Test
    fun textsImagesAndSwitchesOfTheOnboardingAndTheConsentLieApart() {
        // Not onboarded, so the onboarding opens instead of the tabs.
        logIn(onboarded = false)
        val activity = launch().get()
        waitForShown<OnboardingContainerView>(activity)
        see(activity, "Velkommen")
        assertTextsLieApart("onboarding", activity)
        assertTouchable("onboarding", activity)
        // The primary button goes on to the first question.
        tapView(activity, R.id.primaryActionButton)
        val accommodation = waitForShown<AccommodationView>(activity).view!!
        see(activity, "Lejlighed")
        assertTextsLieApart("accommodation", activity)
        assertTouchable("accommodation", activity)
        // the picture over the choices shows
        val picture = accommodation.findViewById<View>(R.id.animationView)
        // The picture must be at least 48 dp tall; a height of 0 would mean it is not shown.
        assertTrue("${picture.width}x${picture.height}", picture.height >= 48 * activity.resources.displayMetrics.density)
        activity.onBackPressedDispatcher.onBackPressed()
        waitForShown<OnboardingContainerView>(activity)
        // The secondary button skips the onboarding and leads to consent.
        tapView(activity, R.id.secondaryActionButton)
        waitForShown<ConsentView>(activity)
        see(activity, "Vi passer på dine data")
        assertTextsLieApart("consent", activity)
        assertTouchable("consent", activity)
        // the details: each category's switch at the end of its header row
        tapView(activity, R.id.consentSecondaryActionButton)
        val details = waitForShown<ConsentDetailsView>(activity).view!!
        see(activity, "Dine samtykker")
        // the sheet's close button shows its word
        see(activity, "Luk")
        // the sheet opens over the lower part of the screen; the user pulls it up
        pullUpOver(activity, details.findViewById(R.id.consentDetailsPrimaryButton)) { activity.window.decorView.height }
        assertTextsLieApart("consent details", activity)
        assertTouchable("consent details", activity)
        // Only categories that are shown are checked.
        mapOf(R.id.necessaryExpandable to R.id.consentDetailsNecessarySwitch, R.id.functionalExpandable to R.id.consentDetailsFunctionalSwitch,
            R.id.statisticExpandable to R.id.consentDetailsStatisticSwitch, R.id.marketingExpandable to R.id.consentDetailsMarketingSwitch)
            .filter { details.findViewById<View>(it.key).isShown }.forEach { (category, switch) ->
            val header = wholly(details.findViewById<View>(category).findViewById(R.id.expandableHeader))
            val shown = wholly(details.findViewById(switch))
            // The switch's centre falls within the header's height and its right edge lies past
            // the header's middle, so it sits at the end of the row.
            assertTrue("${name(details.findViewById(switch))} at $shown, its header at $header",
                header != null && shown != null && shown.centerY() in header.top..header.bottom && shown.right > header.centerX())
        }
    }

    // A returning user: the CO2 appliances from the help tab, the app settings from the profile menu
    @Test
    fun textsImagesAndSwitchesOfTheCo2AppliancesAndTheAppSettingsLieApart() {
        val activity = openCo2Appliances()
        see(activity, "Vaskemaskine")
        assertTextsLieApart("CO2 appliances", activity)
        assertTouchable("CO2 appliances", activity)
        // each appliance's icon looks its own (shape and colour), so the rows tell apart at a glance
        val icons = views(activity.window.decorView).filter { it.id == R.id.saveCO2ItemEnergyActivityIcon && it.isShown }
            .map { ((it as ImageView).drawable as GradientDrawable).let { icon -> icon.shape to icon.color?.defaultColor } }
        // The distinct list equals the whole list only if no two icons share both shape and
        // colour.
        assertTrue("$icons", icons.size >= 2 && icons.distinct() == icons)
        activity.onBackPressedDispatcher.onBackPressed()
        tapView(activity, R.id.home)
        tapView(activity, R.id.profileButton)
        // performClick, not a touch, because this test checks the settings' layout and not the
        // button itself.
        waitForShown<ProfileView>(activity).view!!.findViewById<View>(R.id.profileSettingsButton).performClick()
        waitForShown<ProfileSettingsView>(activity)
        see(activity, "Log ind med fingeraftryk")
        assertTextsLieApart("app settings", activity)
        assertTouchable("app settings", activity)
    }

    // The first period's "Vælg →" opens its result, whose schedule button sets the reminder
    // that the app settings list
    @Test
    fun aFingerChoosesACo2PeriodAndSetsItsReminder() {
        val activity = openCo2Appliances()
        // Clicks the row's action wrapper, found from the row that shows the appliance's name.
        inRowOf(activity, "Vaskemaskine", R.id.saveCO2ItemEnergyActivityActionButtonWrapper).performClick()
        val periods = waitForShown<SaveCO2ChooseTimeView>(activity).view!!
        see(activity, "Vælg →")
        assertTouchable("CO2 choose time", activity)
        touch(activity, periods.findViewById(R.id.saveCO2ChooseTimePeriodSeeMoreButton))
        val result = waitForShown<SaveCO2ResultView>(activity).view!!
        see(activity, "Godt valg")
        assertTouchable("CO2 result", activity)
        touch(activity, result.findViewById(R.id.saveCO2ResultScheduleButton))
        // The reminder is stored in Room, and the list must hold exactly one titled Vaskemaskine,
        // so a duplicate fails.
        waitUntil { runBlocking { get<AppDatabase>(AppDatabase::class.java).localNotification().getAll().map { it.title } } == listOf("Vaskemaskine") }
    }

    // The household-size page, opened by its link
    @Test
    fun theHouseholdSizeButtonsCanBeTouched() {
        logIn(returning = true)
        // Opens the page through the PAGE extra rather than a link.
        val activity = launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(MainActivity.PAGE, DeepLinkType.HouseholdSizePage())).get()
        waitForShown<HouseHoldSizeView>(activity)
        see(activity, "Hvor mange bor i husstanden?")
        assertTouchable("household size", activity)
        // the minus and plus buttons show their words beside their images
        see(activity, "Færre")
        see(activity, "Flere")
    }

    // At least two items of [chart] wholly on the screen, their [bars] not flat and standing on one line
    private fun assertChartDrawn(screen: String, chart: RecyclerView, bars: (View) -> List<View>) {
        // Only items wholly on the screen count, and a chart at alpha 0 fails.
        val items = (0 until chart.childCount).map(chart::getChildAt).filter { wholly(it) != null }
        val shown = items.flatMap(bars)
        assertTrue("$screen: ${items.size} items wholly shown, bars ${shown.map { it.height }}", chart.alpha > 0f && items.size >= 2 && shown.all { it.height > 0 })
        // All the bars end on one y in screen coordinates, so they stand on one line.
        assertEquals("$screen: the bars' bottoms", 1, shown.map { IntArray(2).also(it::getLocationOnScreen)[1] + it.height }.distinct().size)
    }

    // The amount of [counter], which the chart's selection sets, drawn on the screen and not blank
    private fun assertAmountDrawn(screen: String, activity: MainActivity, counter: View) {
        val amount = counter.findViewById<TextView>(R.id.consumptionCounterAmount)
        val area = Rect().also { amount.getGlobalVisibleRect(it) }
        // The amount must appear in drawnTexts with its exact area, so an opaque view drawn over
        // it fails.
        assertTrue("$screen: '${amount.text}' at $area", amount.text.isNotBlank() && (amount.text.toString() to area) in drawnTexts(activity.window.decorView))
    }

    // The price page from the home page's banner, pulled up until its chart shows
    private fun openPrices(activity: MainActivity): View {
        // the home page's price banner leads to the prices once the front page has named its address
        waitUntil { Store.currentState().home?.priceBanner?.meteringPointId?.isNotEmpty() == true }
        // Waits until the banner has settled before it is clicked.
        settle(activity)
        // The click goes to the banner's background view, which takes the clicks.
        activity.findViewById<View>(R.id.priceBanner).findViewById<View>(R.id.homeWhiteBannerBackground).performClick()
        val price = waitForShown<PriceView>(activity).view!!
        settle(activity)
        // the page opens as a sheet over the lower part of the screen; the user pulls it up until the chart shows
        pullUpOver(activity, price.findViewById(R.id.priceChart)) { activity.window.decorView.height }
        return price
    }

    // The [label]s of the items of [chart] wholly on the screen, read from left to right
    private fun labels(chart: RecyclerView, label: Int) = (0 until chart.childCount).map(chart::getChildAt).filter { wholly(it) != null }
        .sortedBy { wholly(it)!!.left }.map { it.findViewById<TextView>(label).text.toString() }

    // Labels read from left to right go forward in time, turning past midnight (or the new year) at most once
    private fun forward(labels: List<String>, time: (String) -> Int) = labels.size >= 2 && labels.zipWithNext().count { (a, b) -> time(b) <= time(a) } <= 1

    // The hour labels ("HH") of [chart] go forward in time, and the hour in its middle, where the chosen item stands, is the current one
    private fun assertHoursForwardFromNow(screen: String, chart: RecyclerView, label: Int) {
        val hours = labels(chart, label).filter { it.isNotBlank() }
        // The hours must go forward, turning past midnight at most once: "22", "23", "00" passes.
        assertTrue("$screen: $hours", forward(hours, String::toInt))
        val middle = Rect().also { chart.getGlobalVisibleRect(it) }.centerX()
        // The item whose horizontal span holds the chart's centre; until leaves out the right
        // edge, so two neighbouring items never both match. first() throws if none does.
        val chosen = (0 until chart.childCount).map(chart::getChildAt).first { middle in Rect().also(it::getGlobalVisibleRect).let { at -> at.left until at.right } }
        // The current hour in UTC, two digits.
        assertEquals(screen, LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("HH")), chosen.findViewById<TextView>(label).text.toString())
    }

    @Test
    fun thePricePageDrawsItsChartAndThePriceOfTheChosenHour() {
        val activity = loggedIn()
        val price = openPrices(activity)
        val chart = price.findViewById<RecyclerView>(R.id.priceChart)
        assertChartDrawn("price", chart) { listOf(it.findViewById(R.id.withTransportChart), it.findViewById(R.id.withoutTransportChart)) }
        assertAmountDrawn("price", activity, price.findViewById(R.id.priceAmount))
        assertHoursForwardFromNow("price", chart, R.id.savingTipHourLabel)
        assertTouchable("price", activity)
    }

    // The day choice shows days only, in time order, under y-axis numbers that lie apart; on native graphics,
    // which measure text as a phone does
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFingerOnThePricePagesDayChoiceShowsDaysInTimeOrder() {
        val activity = loggedIn()
        val price = openPrices(activity)
        val chart = price.findViewById<RecyclerView>(R.id.priceChart)
        val picker = price.findViewById<View>(R.id.resolutionPicker)
        pullUpOver(activity, picker) { activity.window.decorView.height }
        // The second choice of the resolution picker is the day choice.
        touch(activity, views(picker).filterIsInstance<SegmentedButtonItem>()[1])
        // the chart's labels, read from left to right, now only days
        fun chartLabels() = (0 until chart.childCount).map(chart::getChildAt).sortedBy { it.left }.map { it.findViewById<TextView>(R.id.savingTipHourLabel).text.toString() }
        // Waits until every label has become a dd/MM day.
        waitUntil { chartLabels().let { it.isNotEmpty() && it.all { label -> label.matches(Regex("\\d\\d/\\d\\d")) } } }
        settle(activity)
        val days = chartLabels()
        // dd/MM is read as MMdd, so "05/03" becomes 305, and days order across months; the one
        // turn allowed covers a new year.
        assertTrue("days $days", days.all { it.matches(Regex("\\d\\d/\\d\\d")) } && forward(days) { (it.substring(3) + it.take(2)).toInt() })
        // one y-axis: its numbers rise from the bottom up, a line of text apart
        val shownNumbers = views(price).filter { it.id == R.id.priceChartYAxisLabel && it.isShown }.map { it as TextView }
        // Commas are read as decimal points; each number is paired with its centre y and listed
        // from the bottom up.
        val numbers = shownNumbers.map { it.text.toString().replace(',', '.').toDouble() to IntArray(2).also(it::getLocationInWindow)[1] + it.height / 2f }.sortedByDescending { it.second }
        val line = views(price).first { it.id == R.id.priceChartYAxisLabel }.let { (it as TextView).textSize }
        // Going up, each number is larger than the one below and at least one text size higher.
        assertTrue("y-axis numbers $numbers", numbers.size >= 2 && numbers.zipWithNext().all { (low, high) -> high.first > low.first && low.second - high.second >= line })
        // each day label on one line, what shows of it clear of the y-axis numbers
        val axis = shownNumbers.mapNotNull(::wholly)
        // A label not on the screen has a null area and passes the overlap check.
        val labels = (0 until chart.childCount).map { chart.getChildAt(it).findViewById<TextView>(R.id.savingTipHourLabel) }
            .map { it to Rect().takeIf(it::getGlobalVisibleRect) }
        // Every label must be on a single line and clear of every y-axis number.
        assertTrue("labels ${labels.map { (label, area) -> "${label.text} ${label.lineCount} $area" }}, axis $axis",
            labels.all { (label, area) -> label.lineCount == 1 && axis.none { area != null && Rect.intersects(area, it) } })
    }

    // Scrolled to its left end, the chart loads the hours before, to the left of those it showed, in time order
    @Test
    fun scrollingThePriceChartToItsLeftEndLoadsTheHoursBefore() {
        val activity = loggedIn()
        val chart = openPrices(activity).findViewById<RecyclerView>(R.id.priceChart)
        // The item count before any scrolling, used to see new hours arrive.
        val count = chart.adapter!!.itemCount
        // the finger pulls the hours to the right until the first hour is chosen
        val area = wholly(chart)!!
        // Drags from 8 px inside the left edge across the width less 16 px, up to five times, and
        // stops once the count has grown.
        repeat(5) { if (chart.adapter!!.itemCount == count) drag(activity, area.left + 8f, area.exactCenterY(), area.width() - 16f, 0f) }
        waitUntil { chart.adapter!!.itemCount > count }
        settle(activity)
        // the item that ended the chart, with the new hours to its left
        val end = wholly(chart.findViewHolderForAdapterPosition(count - 1)!!.itemView)!!
        // The labels read from left to right after the load.
        val hours = labels(chart, R.id.savingTipHourLabel)
        // Some item wholly shown lies left of the item at the old last position, and neighbouring
        // hours differ by one, with 23 turning to 00 as (23 + 1) % 24 = 0.
        assertTrue("$end: $hours", (0 until chart.childCount).mapNotNull { wholly(chart.getChildAt(it)) }.any { it.right <= end.left } &&
            hours.zipWithNext().all { (a, b) -> b.toInt() == (a.toInt() + 1) % 24 })
    }

    @Test
    fun theCo2TabDrawsItsChartAndTheGreenShareOfTheChosenHour() {
        val activity = loggedIn()
        tapView(activity, R.id.saveCO2)
        val co2 = waitForShown<SaveCo2View>(activity).view!!
        settle(activity)
        // on a small screen the user scrolls the tab until the chart shows
        val chart = co2.findViewById<RecyclerView>(R.id.saveCo2RecyclerView)
        val page = co2.findViewById<View>(R.id.consumptionScrollView)
        // The line is the scroll view's bottom in the window, not the window's, because the tab
        // scrolls inside it.
        pullUpOver(activity, chart) { IntArray(2).also(page::getLocationInWindow)[1] + page.height }
        assertChartDrawn("CO2", chart) { listOf(it.findViewById(R.id.saveCo2Percentage)) }
        val header = views(co2).first { it is ConsumptionCounter && it.id == R.id.saveCo2Percentage }
        assertAmountDrawn("CO2 header", activity, header)
        // the green share of the hour, in per cent
        val share = header.findViewById<TextView>(R.id.consumptionCounterAmount).text.toString().replace(',', '.').toDouble()
        // A comma is read as a decimal point, so "42,5" gives 42.5, and the share must lie within
        // 0 to 100.
        assertTrue("green share $share", share in 0.0..100.0)
        assertHoursForwardFromNow("CO2", chart, R.id.hourLabel)
        assertTouchable("CO2", activity)
    }
}
