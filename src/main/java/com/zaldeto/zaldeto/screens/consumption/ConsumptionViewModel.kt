/*
 * Drives the energy consumption screen: it turns Store state into view outputs and turns view
 * inputs into Store updates, data fetches, tracking events and routing. On creation a Main-thread
 * coroutine chooses the starting interval and requests data, while two Store subscriptions push
 * each new consumption state to the view and invalidate the view cache on later EAN emissions.
 * handleInput dispatches each Input, many of which hand over click streams that are subscribed and
 * tied to disposeBag. Changing the interval fetches a date window around the selected consumption
 * bar, and pagination fetches the neighbouring page from the cursors in the current response. The
 * interval, compare flag and price unit fields are shared state that later fetches and rebuilt
 * page data read.
 */
package com.zaldeto.zaldeto.screens.consumption

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.TextManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.Pagination
import com.zaldeto.zaldeto.model.types.ConsumptionIntervalType
import com.zaldeto.zaldeto.model.types.EnergyType
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.screens.dropdownpicker.ConsumptionPriceType
import com.zaldeto.zaldeto.screens.dropdownpicker.DropDownPickerType
import com.zaldeto.zaldeto.store.Connectors
import com.zaldeto.zaldeto.store.Selector
import com.zaldeto.zaldeto.store.State
import com.zaldeto.zaldeto.store.Store
import com.zaldeto.zaldeto.store.consumption.ConsumptionActions
import com.zaldeto.zaldeto.util.navigateOnButtonClick
import dk.adaptmobile.amkotlinutil.extensions.AnimationType
import dk.adaptmobile.amkotlinutil.extensions.doOnAndroidMain
import dk.adaptmobile.amkotlinutil.extensions.format
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * View model for the consumption screen; its state lives partly in these fields and partly in
 * Store.state, which several handlers copy and republish.
 */
class ConsumptionViewModel : BaseViewModel() {
    private val textManager by inject<TextManager>()

    /**
     * Last page view data built from a Store emission; the tips and test buttons read their
     * targets from it, so before the first emission those clicks do nothing.
     */
    private var consumptionPageViewData: ConsumptionPageViewData? = null

    /**
     * Bar the user picked through selectConsumption; fetchConsumption anchors its date window on
     * its start and does nothing while this is null.
     */
    private var selectedConsumption: ConsumptionViewData? = null

    /**
     * Interval currently shown; it is set during init, on interval changes and on ViewReset, and
     * is sent along with tracking events and the saved banner state.
     */
    var consumptionInterval: ConsumptionIntervalType = ConsumptionIntervalType.WEEKLY
    /**
     * Interval shown before the latest switch; handleIntervalChanged compares it with the new one
     * to choose the fetch window.
     */
    internal var previousInterval: ConsumptionIntervalType = ConsumptionIntervalType.WEEKLY

    internal var nextPage: Pagination? = null
    internal var previousPage: Pagination? = null
    /**
     * True once the user swipes the chart by hand; passed into every ConsumptionPageViewData and
     * cleared on ViewReset and onDestroy.
     */
    internal var isConsumptionScrolled: Boolean = false
    /**
     * Unit the user chose locally (kWh or DKK); it is kept next to the Store's
     * selectedConsumptionPriceType and passed into rebuilt page data.
     */
    private var consumptionPriceType: ConsumptionPriceType = ConsumptionPriceType.KWH
    /**
     * Shared by both compare toggles, so whichever of the year or price switch changed last
     * decides its value.
     */
    internal var isCompare: Boolean = false
    /**
     * Cached from the latest page view data and replayed when the view asks for the year switch
     * text.
     */
    private var selectedComparisonSwitchContentDescription = ""
    private var selectedConsumptionPriceSelectorContentDescription = ""

    init {
        // The coroutine runs on the Main dispatcher, so restoring state and starting the fetch
        // happen off the constructor's call stack, after the subscriptions below are set up.
        GlobalScope.launch(Dispatchers.Main) {
            var intervalType: ConsumptionIntervalType? = null
            // A saved position exists only after SaveNestedScrollViewPosition; in that case the
            // scroll and accessibility focus are restored and the saved interval is reused.
            val savedPagerPosition = Store.state.value?.consumption?.compareConsumptionBannerState?.nestedScrollViewPosition
            savedPagerPosition?.let {
                output.onNext(Output.RestoreNestedScrollViewState(it))
                output.onNext(Output.SetAccessibilityFocus)
                intervalType = Store.state.value?.consumption?.compareConsumptionBannerState?.selectedConsumptionIntervalType
            }

            // Gas is always shown yearly, otherwise fall back to weekly
            val selectedIntervalType = if (Store.state.value!!.selectedFuelType == EnergyType.GAS) {
                ConsumptionIntervalType.YEARLY
            } else {
                intervalType ?: ConsumptionIntervalType.WEEKLY
            }

            // Both fields start equal, so the first interval change compares against the interval
            // actually shown.
            previousInterval = selectedIntervalType

            consumptionInterval = selectedIntervalType
            // The completion callback is empty; results arrive through the Store subscription in
            // listenForConsumptionChanges.
            actions.consumption.fetchConsumptionForType(Selector.getMeteringPointId(Store.state.value!!), selectedIntervalType) { _, _ -> }
        }

        listenForEanChanges()
        listenForConsumptionChanges()
    }

    /**
     * Rebuilds the full page view data on every Store emission from the mapper and sends it to the
     * view.
     */
    private fun listenForConsumptionChanges() {
        val consumptionMapper = ConsumptionViewModelListenForConsumptionChangesConsumptionMapperClosure
        Store.connect(consumptionMapper, disposeBag)
                .subscribe {
                    // Emissions without consumption are ignored; an empty or null data list shows
                    // the no-data state and does not build page data.
                    val consumption = it.consumption ?: return@subscribe
                    if (consumption.consumptionResponse.data.isNullOrEmpty()) {
                        output.onNext(Output.NoDataAvailable)
                        return@subscribe
                    }

                    // Values not carried by the mapped emission are read directly from Store.state
                    // at this moment, along with the local scroll, compare and unit fields.
                    consumptionPageViewData = ConsumptionPageViewData(
                            consumption.consumptionResponse,
                            it.compareConsumptionBannerResponse,
                            it.compareByYear,
                            it.compareByPrice,
                            it.fuelType ?: EnergyType.ELECTRICAL,
                            scrollPosition = Store.state.value?.consumption?.scrollPosition,
                            isConsumptionScrolled = isConsumptionScrolled,
                            isViewReset = Store.state.value?.consumption?.isViewReset
                                    ?: false,
                            selectedConsumptionPriceType = Store.state.value!!.selectedConsumptionPriceType,
                            gasTableResponse = it.gasTableResponse,
                            textManager = textManager,
                            isCompare = isCompare,
                            consumptionPriceType = consumptionPriceType
                    )
                    // The accessibility texts are cached so later inputs can reply without
                    // rebuilding the page data.
                    selectedConsumptionPriceSelectorContentDescription = consumptionPageViewData!!.consumptionPriceSelectorAccessibilityText
                    selectedComparisonSwitchContentDescription = consumptionPageViewData!!.yearSwitchAccessibilityText

                    output.onNext(Output.ConsumptionStateUpdated(consumptionPageViewData!!))
                    // Runs with the default false, so after a state update the left arrow shows
                    // only if the selected consumption can load more data.
                    checkIfLeftArrowShouldBeShown()
                }
    }

    /**
     * Connects to the EAN stream and drops its first emission, so only a later EAN emission
     * invalidates the view cache.
     */
    private fun listenForEanChanges() {
        Connectors.connectToEAN(disposeBag)
                .skip(1)
                .subscribe {
                    output.onNext(Output.InvalidateViewCache)
                }
    }

    /**
     * Single entry point for view events; inputs that carry click streams are subscribed here, so
     * sending the same input twice subscribes twice.
     */
    override fun handleInput(input: BaseViewModel.IInput) {
        when (input) {
            is Input.ConsumptionSelected -> selectConsumption(input.position)
            is Input.CompareYearCheckChanged -> {
                // The local flag is set before the coroutine that writes compareByYear to the
                // Store, and tracking only fires when the switch is turned on.
                isCompare = input.isChecked
                handleYearCheckChanged(input.isChecked)
                if (input.isChecked) {
                    track(TrackingEvent.ConsumptionScreenToggleCompareWithLastYearEvent(consumptionInterval.type))
                }
            }
            is Input.ComparePricesCheckChanged -> {
                // Writes the same isCompare flag as the year toggle, then updates compareByPrice
                // in the Store.
                isCompare = input.isChecked
                handlePricesCheckChanged(input.isChecked)
                if (input.isChecked) {
                    track(TrackingEvent.ConsumptionScreenToggleShowPriceGraphEvent(consumptionInterval.type))
                }
            }
            is Input.IntervalChanged -> {
                handleIntervalChanged(input.onConsumptionIntervalSelected)
            }
            is Input.AddressSelectorClicked -> {
                // Tracks the click with the current interval before routing to the address
                // dropdown.
                input.clicks.subscribe {
                    track(TrackingEvent.ConsumptionScreenEditAddressEvent(consumptionInterval.type))
                    routing.onNext(Routing.DropdownPicker(DropDownPickerType.ADDRESS))
                }.addTo(disposeBag)
            }
            is Input.EnergySelectorClicked -> {
                handleEnergySelectorClicks(input.clicks)
            }
            is Input.ConsumptionPriceRightButtonClicked -> {
                input.clicks.doOnAndroidMain().subscribe {
                    // The Store gets the new unit first (which triggers tracking), then the local
                    // field follows; the next page data build sees both.
                    toggleConsumptionPriceButton(ConsumptionPriceType.DKK)
                    consumptionPriceType = ConsumptionPriceType.DKK
                }.addTo(disposeBag)
            }
            is Input.ConsumptionPriceLeftButtonClicked -> {
                input.clicks.doOnAndroidMain().subscribe {
                    toggleConsumptionPriceButton(ConsumptionPriceType.KWH)
                    consumptionPriceType = ConsumptionPriceType.KWH
                }.addTo(disposeBag)
            }
            is Input.CompareConsumptionTipsButtonClicked -> {
                input.clicks.doOnAndroidMain().subscribe {
                    // Navigation only happens when the page data holds a tips button; before any
                    // data has arrived the click is ignored.
                    consumptionPageViewData?.compareConsumptionCompareBannerViewData?.tipsButton?.let {
                        routing.navigateOnButtonClick(it.label, it.target, it.url, it.id, formId = it.formId)
                    }
                }.addTo(disposeBag)
            }
            is Input.MoreRightItemsAvailableThanShown -> {
                output.onNext(Output.ShowRightArrow(input.predicate))
            }
            is Input.MoreLeftItemsAvailableThanShown -> {
                // The view's own overflow check is used only when the selected consumption cannot
                // load more data.
                checkIfLeftArrowShouldBeShown(input.predicate)
            }
            is Input.HandlePagination -> {
                handlePagination(input.pagination)
            }
            is Input.OnDestroy -> {
                onDestroy()
            }
            is Input.IsConsumptionManuallySwiped -> {
                // Set once the user swipes the chart and stays true until ViewReset or onDestroy.
                isConsumptionScrolled = true
            }
            is Input.ViewReset -> {
                // Returns paging and selection to their defaults, picking YEARLY for gas and
                // WEEKLY for other types so the two intervals match and the next switch compares
                // against the reset interval.
                isConsumptionScrolled = false
                consumptionInterval = if (Store.state.value?.selectedFuelType == EnergyType.GAS) ConsumptionIntervalType.YEARLY else ConsumptionIntervalType.WEEKLY
                previousInterval = if (Store.state.value?.selectedFuelType == EnergyType.GAS) ConsumptionIntervalType.YEARLY else ConsumptionIntervalType.WEEKLY
                previousPage = null
                nextPage = null
                selectedConsumption = null
                // Clears isViewReset in the Store; when consumption is null the copy stays null.
                Store.state.onNext(Store.state.value!!.copy(consumption = Store.state.value?.consumption?.copy(isViewReset = false)))
            }
            is Input.TwoWaysButtonAccessibilityClicked -> {
                input.clicks.doOnAndroidMain().subscribe {
                    // Flips between the two units: from KWH it moves to DKK with the DKK
                    // description, and from DKK it moves back to KWH.
                    val (priceType, contentDescrpition) = when (consumptionPriceType) {
                        ConsumptionPriceType.KWH ->
                            ConsumptionPriceType.DKK to
                                    textManager.getString(R.string.twoways_button_accessibility_dkk)
                        ConsumptionPriceType.DKK ->
                            ConsumptionPriceType.KWH to
                                    textManager.getString(R.string.twoways_button_accessibility_kwh)
                    }
                    toggleConsumptionPriceButton(priceType)
                    consumptionPriceType = priceType
                    // The animation and content description are sent after the field is updated,
                    // so both describe the unit that is now active.
                    output.onNext(Output.AnimateTwoWaysButton(consumptionPriceType))
                    output.onNext(Output.SetTwoWaysButtonContentDescription(contentDescrpition))
                }
            }
            is Input.SetYearSwitchAccessibilityText -> {
                // Replies with the text cached from the last page data; the input's isChecked
                // value is not read.
                output.onNext(Output.SetYearSwitchAccessibilityText(selectedComparisonSwitchContentDescription))
            }
            is Input.CompareConsumptionTestButtonClicked -> {
                input.clicks.doOnAndroidMain().subscribe {
                    // The banner state is saved before the target check, so it is emitted even
                    // when no navigation follows.
                    output.onNext(Output.SaveCompareConsumptionBannerState(consumptionInterval))
                    val resultTakeTheTestButton = consumptionPageViewData
                            ?.compareConsumptionCompareBannerViewData
                            ?.result
                            ?.takeTheTestButton
                            ?: return@subscribe
                    // A button without a target ends the handler here; with one, the target screen
                    // is opened using a bottom animation.
                    val target = resultTakeTheTestButton.target ?: return@subscribe
                    routing.onNext(
                            Routing.Target(
                                    target,
                                    resultTakeTheTestButton.targetId,
                                    AnimationType.Bottom
                            )
                    )
                }
            }
            is Input.SaveNestedScrollViewPosition -> {
                // Stores the scroll position together with the current interval; init reads both
                // back to restore the view when the screen is created again.
                Store.state.onNext(
                        Store.state.value!!.copy(
                                consumption = Store.state.value?.consumption?.copy(compareConsumptionBannerState = State.CompareConsumptionBannerState(
                                        nestedScrollViewPosition = input.position, selectedConsumptionIntervalType = consumptionInterval)
                                )
                        )
                )
            }

        }
    }

    /**
     * Tracks the unit switch and writes it into Store.state as the selected price type; callers
     * update the local consumptionPriceType themselves.
     */
    private fun toggleConsumptionPriceButton(consumptionPriceType: ConsumptionPriceType) {
        track(TrackingEvent.SwitchUnitType(unitType = consumptionPriceType))
        Store.state.onNext(
                Store.state.value!!.copy(
                        selectedConsumptionPriceType = consumptionPriceType
                )
        )
    }

    /**
     * Returns the Store to weekly, KWH and no consumption, so the next screen instance starts
     * without stale data; the coroutine runs in GlobalScope and is not tied to this view model.
     */
    private fun onDestroy() {
        GlobalScope.launch(Dispatchers.Main) {
            actions.consumption.setSelectedIntervalType(ConsumptionIntervalType.WEEKLY, isCompare = isCompare)
            actions.setSelectedConsumptionPrice(ConsumptionPriceType.KWH)
            Store.state.onNext(
                    Store.state.value!!.copy(
                            consumption = null
                    )
            )

            isConsumptionScrolled = false
        }
    }

    /**
     * Listens to interval picks, keeps only the last pick in each one-second window, and fetches a
     * date window chosen from the previous and new interval.
     */
    private fun handleIntervalChanged(onConsumptionIntervalSelected: PublishSubject<ConsumptionIntervalType>) {

        onConsumptionIntervalSelected.doOnAndroidMain()
                .throttleLast(1000L, TimeUnit.MILLISECONDS)
                .subscribe({ type ->
                    if (type == consumptionInterval) return@subscribe
                    // Picking the interval already shown returns above, so previousInterval only
                    // moves on a real switch.
                    previousInterval = consumptionInterval

                    // Loading is turned off right away; this path never turns it on.
                    output.onNext(Output.IsLoading(false))

                    // Each flag names the new interval first and the one being left second:
                    // hourlyFromWeekly is true when the view moves from WEEKLY to HOURLY.
                    val hourlyFromWeekly = type == ConsumptionIntervalType.HOURLY && previousInterval == ConsumptionIntervalType.WEEKLY
                    val dailyFromWeekly = type == ConsumptionIntervalType.DAILY && previousInterval == ConsumptionIntervalType.WEEKLY
                    val monthlyFromWeekly = type == ConsumptionIntervalType.MONTHLY && previousInterval == ConsumptionIntervalType.WEEKLY
                    val yearlyFromWeekly = type == ConsumptionIntervalType.YEARLY && previousInterval == ConsumptionIntervalType.WEEKLY

                    val hourlyFromDaily = type == ConsumptionIntervalType.HOURLY && previousInterval == ConsumptionIntervalType.DAILY
                    val weeklyFromDaily = type == ConsumptionIntervalType.WEEKLY && previousInterval == ConsumptionIntervalType.DAILY
                    val monthlyFromDaily = type == ConsumptionIntervalType.MONTHLY && previousInterval == ConsumptionIntervalType.DAILY
                    val yearlyFromDaily = type == ConsumptionIntervalType.YEARLY && previousInterval == ConsumptionIntervalType.DAILY

                    val dailyFromHourly = type == ConsumptionIntervalType.DAILY && previousInterval == ConsumptionIntervalType.HOURLY
                    val weeklyFromHourly = type == ConsumptionIntervalType.WEEKLY && previousInterval == ConsumptionIntervalType.HOURLY
                    val monthlyFromHourly = type == ConsumptionIntervalType.MONTHLY && previousInterval == ConsumptionIntervalType.HOURLY
                    val yearlyFromHourly = type == ConsumptionIntervalType.YEARLY && previousInterval == ConsumptionIntervalType.HOURLY

                    val dailyFromMonthly = type == ConsumptionIntervalType.DAILY && previousInterval == ConsumptionIntervalType.MONTHLY
                    val weeklyFromMonthly = type == ConsumptionIntervalType.WEEKLY && previousInterval == ConsumptionIntervalType.MONTHLY
                    val hourlyFromMonthly = type == ConsumptionIntervalType.HOURLY && previousInterval == ConsumptionIntervalType.MONTHLY
                    val yearlyFromMonthly = type == ConsumptionIntervalType.YEARLY && previousInterval == ConsumptionIntervalType.MONTHLY

                    val yearlyFromQuarterly = type == ConsumptionIntervalType.YEARLY && previousInterval == ConsumptionIntervalType.QUARTERLY
                    val dailyFromYearly = type == ConsumptionIntervalType.DAILY && previousInterval == ConsumptionIntervalType.YEARLY
                    val weeklyFromYearly = type == ConsumptionIntervalType.WEEKLY && previousInterval == ConsumptionIntervalType.YEARLY
                    val hourlyFromYearly = type == ConsumptionIntervalType.HOURLY && previousInterval == ConsumptionIntervalType.YEARLY
                    val monthlyFromYearly = type == ConsumptionIntervalType.MONTHLY && previousInterval == ConsumptionIntervalType.YEARLY
                    val quarterlyFromYearly = type == ConsumptionIntervalType.QUARTERLY && previousInterval == ConsumptionIntervalType.YEARLY


                    // Updated before the coroutine starts, so tracking and any later input already
                    // see the new interval.
                    consumptionInterval = type
                    track(TrackingEvent.ConsumptionScreenDidSelectResolutionEvent(consumptionInterval.type))

                    GlobalScope.launch(Dispatchers.Main) {
                        // Number of calendarField units added after the anchor date for the
                        // window's end; 1 unless a branch below sets 3.
                        var periodOffset = 1
                        // The compare proximity follows the new interval: HOURLY maps to Hour,
                        // QUARTERLY to Quarterly, and YEARLY or any other type to Year.
                        val proximity = when (type) { ConsumptionIntervalType.HOURLY -> ConsumptionActions.CompareProximity.Hour; ConsumptionIntervalType.DAILY -> ConsumptionActions.CompareProximity.Day; ConsumptionIntervalType.WEEKLY -> ConsumptionActions.CompareProximity.Week; ConsumptionIntervalType.MONTHLY -> ConsumptionActions.CompareProximity.Month; ConsumptionIntervalType.QUARTERLY -> ConsumptionActions.CompareProximity.Quarterly; else -> ConsumptionActions.CompareProximity.Year }
                        when {
                            (type == ConsumptionIntervalType.HOURLY && previousInterval == ConsumptionIntervalType.QUARTERLY) -> {
                                // Only the offset is set in this branch; no fetch is made.
                                periodOffset = 3
                            }
                            (hourlyFromWeekly || dailyFromHourly || monthlyFromYearly || yearlyFromHourly || monthlyFromHourly) -> {
                                // Window runs from the selected start to one day later: for a week
                                // bar this covers its first day.
                                fetchConsumption(type, Selector.getMeteringPointId(Store.currentState()), 0, periodOffset, Calendar.DATE, proximity)
                            }
                            (dailyFromWeekly || dailyFromMonthly || weeklyFromYearly) -> {
                                // Window runs from the selected start to one week later.
                                fetchConsumption(type, Selector.getMeteringPointId(Store.currentState()), 0, periodOffset, Calendar.WEEK_OF_YEAR, proximity)
                            }
                            (dailyFromHourly || monthlyFromYearly) -> {
                                // With offset 3 and MONTH the window spans three months from the
                                // selected start.
                                periodOffset = 3
                                fetchConsumption(type, Selector.getMeteringPointId(Store.currentState()), 0, periodOffset, Calendar.MONTH, proximity)

                            }
                            (weeklyFromHourly || weeklyFromMonthly || weeklyFromDaily || monthlyFromDaily || dailyFromYearly || hourlyFromDaily) -> {
                                // Window runs from one week before the selected start to one week
                                // after, two weeks in all.
                                fetchConsumption(type, Selector.getMeteringPointId(Store.currentState()), -1, periodOffset, Calendar.WEEK_OF_YEAR, proximity)
                            }
                            (dailyFromYearly || hourlyFromDaily) -> {
                                // Window runs from three months before the selected start to one
                                // month after.
                                fetchConsumption(type, Selector.getMeteringPointId(Store.currentState()), -3, periodOffset, Calendar.MONTH, proximity)

                            }
                            (yearlyFromWeekly || yearlyFromDaily || quarterlyFromYearly || yearlyFromHourly || yearlyFromQuarterly || yearlyFromMonthly) -> {
                                // Same four-month window from three months before to one month
                                // after, with the last flag passed as true to the fetch action.
                                fetchConsumption(type, Selector.getMeteringPointId(Store.currentState()), -3, periodOffset, Calendar.MONTH, proximity, true)

                            }
                            (monthlyFromWeekly || monthlyFromDaily || monthlyFromHourly || weeklyFromDaily || weeklyFromHourly || weeklyFromMonthly) -> {
                                // Window runs from the selected start to one month later.
                                fetchConsumption(type, Selector.getMeteringPointId(Store.currentState()), 0, periodOffset, Calendar.MONTH, proximity)

                            }
                        }
                    }
                }, ConsumptionViewModelHandleIntervalChangedClosure2).addTo(disposeBag)
    }

    /**
     * Builds a date window around the selected bar and asks the consumption actions for it; the
     * callback reports to the view whether earlier or later pages remain.
     */
    internal suspend fun fetchConsumption(consumptionIntervalType: ConsumptionIntervalType, ean: String, durationStart: Int, durationEnd: Int, calendarField: Int, approximity: ConsumptionActions.CompareProximity, isYearlyToWeekly: Boolean = false) {
        // Without a selected bar there is no anchor date, so nothing is fetched.
        val date = selectedConsumption?.start ?: return
        val calendar = Calendar.getInstance()

        calendar.time = date
        // One Calendar instance is reused: it is reset to the anchor before each add so the two
        // offsets do not stack.
        calendar.add(calendarField, durationEnd)
        val greaterThanDate: Date = calendar.time

        calendar.time = date
        calendar.add(calendarField, durationStart)
        // Example with WEEK_OF_YEAR, durationStart -1 and durationEnd 1: lessThanDate is one week
        // before the anchor and greaterThanDate one week after.
        val lessThanDate: Date = calendar.time

        // The earlier date becomes the after bound and the later date the before bound, both
        // formatted with microseconds and a literal Z.
        val sfAfter = lessThanDate.format("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'")
        val sfBefore = greaterThanDate.format("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'")

        actions.consumption.fetchConsumptionForTypeByDates(
                Pagination(
                        ean,
                        sfBefore,
                        consumptionIntervalType,
                        sfAfter
                ),
                date,
                approximity,
                isYearlyToWeekly
        ) { noMorePrevious: Boolean, noMoreNext: Boolean ->
            output.onNext(Output.NoMoreResults(noMorePrevious, noMoreNext))
        }
    }

    /**
     * Rebuilds page view data from the Store's selected consumption, stores the tapped bar and
     * reports it to the view with its comparison flag.
     */
    private fun selectConsumption(position: Int) {
        val appState = Store.state.value!!
        val selectedConsumptionData = Selector.getSelectedConsumption(appState) ?: return

        val pageViewData = ConsumptionPageViewData(
                selectedConsumptionData.consumptionResponse,
                Store.state.value?.consumption?.compareConsumptionBannerResponse,
                appState.consumption?.compareByYear ?: false,
                appState.consumption?.compareByPrice ?: false,
                appState.selectedFuelType ?: EnergyType.ELECTRICAL,
                position,
                isConsumptionScrolled,
                appState.consumption?.isViewReset
                        ?: false,
                appState.selectedConsumptionPriceType,
                isCompare = isCompare,
                consumptionPriceType = consumptionPriceType,
                textManager = textManager
        )

        try {
            // Negative positions are clamped for indexing only: position -1 selects item 0 while
            // -1 is still saved as scrollPosition and sent in the output.
            val pos = if (position < 0) 0 else position

            // A position past the end throws here; the catch below logs it and leaves the Store
            // and view unchanged.
            selectedConsumption = pageViewData.data.consumptions[pos]
            // Saves the raw position as scrollPosition so later page data builds can restore it.
            Store.state.onNext(appState.copy(consumption = appState.consumption?.copy(scrollPosition = position)
            ))
            selectedConsumption?.let {
                val shouldShowYearlyComparison = shouldShowYearlyComparison(it)
                output.onNext(Output.ConsumptionSelected(it, shouldShowYearlyComparison, position))
            }
        } catch (e: java.lang.Exception) {
            LogManager.log("Error on: selectedConsumption()", e)
        }
    }

    private fun handlePricesCheckChanged(isChecked: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            actions.consumption.setCompareByPrice(isChecked)
        }
    }

    private fun handleYearCheckChanged(isChecked: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            actions.consumption.setCompareByYear(isChecked)
        }
    }

    private fun shouldShowYearlyComparison(selectedConsumption: ConsumptionViewData): Boolean {
        // Yearly comparison needs both the compareByYear switch on and a non-empty comparison list
        // on the bar; a null Store consumption counts as off.
        return Store.state.value?.consumption?.compareByYear == true && !selectedConsumption.COPI.comparison.isNullOrEmpty()
    }

    /**
     * Left arrow decision: when the selected consumption can load more data the arrow always
     * shows, otherwise the view's overflow flag decides, defaulting to false.
     */
    private fun checkIfLeftArrowShouldBeShown(moreItemsThanShown: Boolean = false) {
        val selectedConsumption = Selector.getSelectedConsumption(Store.state.value!!) ?: return
        if (selectedConsumption.canGetMoreData) {
            output.onNext(Output.ShowLeftArrow(true))
        } else {
            output.onNext(Output.ShowLeftArrow(moreItemsThanShown))
        }
    }

    /**
     * Loads the neighbouring page using the cursors from the current response; the requested
     * direction's cursor must exist or nothing happens.
     */
    private fun handlePagination(pagination: PaginationType) {
        val consumption = Selector.getSelectedConsumption(Store.state.value!!) ?: return
        if (pagination is PaginationType.Previous) {
            val previousPage = consumption.consumptionResponse.COPI.previousPage ?: return
            val nextPage = consumption.consumptionResponse.COPI.nextPage

            // Loading is set before the coroutine and cleared after the suspend fetch returns, so
            // the spinner covers the whole request.
            output.onNext(Output.IsLoading(true))

            GlobalScope.launch(Dispatchers.Main) {
                // The cursor for the requested direction goes first and the opposite cursor
                // second; the Next branch below swaps them.
                actions.consumption.fetchConsumption(previousPage, nextPage, pagination)
                output.onNext(Output.IsLoading(false))
            }
        } else if (pagination is PaginationType.Next) {
            val nextPage = consumption.consumptionResponse.COPI.nextPage ?: return
            val previousPage = consumption.consumptionResponse.COPI.previousPage

            output.onNext(Output.IsLoading(true))

            GlobalScope.launch(Dispatchers.Main) {
                actions.consumption.fetchConsumption(nextPage, previousPage, pagination)
                output.onNext(Output.IsLoading(false))
            }
        }
    }

    /**
     * The click is tracked every time, but the energy type picker only opens when the Store has
     * more than one fuel type.
     */
    private fun handleEnergySelectorClicks(clicks: Observable<Unit>) {
        clicks.subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {

                    track(TrackingEvent.ConsumptionScreenEditConsumptionTypeEvent(consumptionInterval.type))
                    // If only one energy type, clicks should be disabled
                    if (Selector.hasMultipleFuelTypes(Store.state.value!!)) {
                        routing.onNext(Routing.DropdownPicker(DropDownPickerType.ENERGY_TYPE))
                    }
                }.addTo(disposeBag)
    }

    /**
     * Inputs sent by the view to handleInput; members implement BaseViewModel.IInput directly, so
     * handleInput matches them by their own types.
     */
    sealed class Input : BaseViewModel.IInput {
        class ConsumptionSelected(val position: Int) : BaseViewModel.IInput
        class CompareYearCheckChanged(val isChecked: Boolean) : BaseViewModel.IInput
        class ComparePricesCheckChanged(val isChecked: Boolean) : BaseViewModel.IInput
        class IntervalChanged(val onConsumptionIntervalSelected: PublishSubject<ConsumptionIntervalType>) : BaseViewModel.IInput
        class AddressSelectorClicked(val clicks: Observable<Unit>) : BaseViewModel.IInput
        class EnergySelectorClicked(val clicks: Observable<Unit>) : BaseViewModel.IInput
        class MoreLeftItemsAvailableThanShown(val predicate: Boolean) : BaseViewModel.IInput
        class MoreRightItemsAvailableThanShown(val predicate: Boolean) : BaseViewModel.IInput
        class ConsumptionPriceLeftButtonClicked(val clicks: Observable<Unit>) : BaseViewModel.IInput
        class ConsumptionPriceRightButtonClicked(val clicks: Observable<Unit>) : BaseViewModel.IInput
        class CompareConsumptionTipsButtonClicked(val clicks: Observable<Unit>) : BaseViewModel.IInput
        class CompareConsumptionTestButtonClicked(val clicks: Observable<Unit>) : BaseViewModel.IInput
        class TwoWaysButtonAccessibilityClicked(val clicks: Observable<Unit>) : BaseViewModel.IInput
        data class SetYearSwitchAccessibilityText(val isChecked: Boolean) : BaseViewModel.IInput
        data class HandlePagination(val pagination: PaginationType) : BaseViewModel.IInput
        data class SaveNestedScrollViewPosition(val position: Int) : BaseViewModel.IInput
        object ViewReset : BaseViewModel.IInput
        object OnDestroy : BaseViewModel.IInput
        object IsConsumptionManuallySwiped : BaseViewModel.IInput
    }

    /**
     * Events emitted on output for the view to render, such as page data, arrows, loading,
     * accessibility texts and saved scroll state.
     */
    sealed class Output : BaseViewModel.IOutput {
        object IntervalTypeChanged : BaseViewModel.IOutput
        data class ConsumptionStateUpdated(val viewData: ConsumptionPageViewData) : BaseViewModel.IOutput
        data class ShowLeftArrow(val show: Boolean) : BaseViewModel.IOutput
        data class ShowRightArrow(val show: Boolean) : BaseViewModel.IOutput
        data class NoMoreResults(val noMoreResultsPrevious: Boolean, val noMoreResultsNext: Boolean) : BaseViewModel.IOutput
        data class IsLoading(val isLoading: Boolean) : BaseViewModel.IOutput
        data class ConsumptionSelected(val consumptionViewData: ConsumptionViewData, val showYearlyComparison: Boolean, val position: Int) : BaseViewModel.IOutput
        data class AnimateTwoWaysButton(val priceType: ConsumptionPriceType) : BaseViewModel.IOutput
        data class SetTwoWaysButtonContentDescription(val contentDescription: String) : BaseViewModel.IOutput
        data class SetYearSwitchAccessibilityText(val accessibilityText: String) : BaseViewModel.IOutput
        data class SaveCompareConsumptionBannerState(val intervalType: ConsumptionIntervalType) : BaseViewModel.IOutput
        data class RestoreNestedScrollViewState(val position: Int) : BaseViewModel.IOutput
        object SetAccessibilityFocus : BaseViewModel.IOutput
        object InvalidateViewCache : BaseViewModel.IOutput
        object NoDataAvailable : BaseViewModel.IOutput
    }

    /**
     * Direction for handlePagination: Previous uses the response's previousPage cursor and Next
     * its nextPage cursor.
     */
    sealed class PaginationType {
        data object Next : PaginationType()
        data object Previous : PaginationType()
    }
}
