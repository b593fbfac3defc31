/*
 * Drives the price chart screen. On creation it resolves a metering point id and loads a first
 * price page through PriceModel, then turns each response into PriceViewData and pushes it to the
 * view as Output events. handleInput takes the user's actions: routing back or to banner targets,
 * selecting chart segments, toggling transport-inclusive prices, switching hour or day
 * aggregation, and loading the next or previous page. Paging results are merged by
 * PriceViewModelHandleInputClosure, which writes pricePageResponse, the pagination cursors and
 * priceViewData back into this class. Segment and accessibility handling read those cached values
 * by position, so they act only once a page has loaded.
 */
package com.zaldeto.zaldeto.screens.price

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.AccessibilityManager
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.PrefsManager
import com.zaldeto.zaldeto.managers.TextManager
import com.zaldeto.zaldeto.model.network.price.PricePageResponse
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.screens.consumption.ConsumptionViewModel
import com.zaldeto.zaldeto.screens.home.HomeView
import com.zaldeto.zaldeto.store.Selector
import com.zaldeto.zaldeto.store.Store
import dk.adaptmobile.amkotlinutil.extensions.format
import dk.adaptmobile.amkotlinutil.extensions.subscribeToInput
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Calendar
import java.util.Date

/**
 * When meteringPointId is null, the id held in the global Store is used instead.
 */
class PriceViewModel(
    val meteringPointId: String?,
) : BaseViewModel(), KoinComponent {

    private val prefsManager: PrefsManager by inject()
    internal val textManager: TextManager by inject()
    private val accessibilityManager: AccessibilityManager by inject()

    /**
     * Index into pricePageResponse.prices of the last selected segment, reused when the transport
     * switch redraws the header.
     */
    private var currentPosition = 0

    /**
     * Set on the first segment selection. From then on getPricePage requests a date window around
     * the selected segment instead of the initial page.
     */
    private var hasScrolled = false

    /**
     * Cursors from the latest response. A cursor with empty or null start and end means no more
     * pages in that direction.
     */
    internal var nextPagination: PricePageResponse.Pagination? = null
    internal var previousPagination: PricePageResponse.Pagination? = null

    /**
     * Start of the selected segment, used both to centre a reload window and to find the scroll
     * index in a new response.
     */
    private var selectedSegmentStart: Date? = null
    private var selectedSegmentEnd: Date? = null

    private var ean: String = ""

    private val model = PriceModel()

    internal var pricePageResponse: PricePageResponse? = null
    internal var priceViewData: PriceViewData? = null

    /**
     * Starts from the saved preference, and toggleShowTransport writes each change back.
     */
    internal var showTransport: Boolean = prefsManager.showPriceWithTransport

    /**
     * Set by UpdatePrice and read by pagination and explanations. getPricePage declares a local of
     * the same name that shadows it.
     */
    internal var selectedAggregationType: PricePageResponse.AggregationType =
        PricePageResponse.AggregationType.HOURS

    init {
        ean = findMeteringPointId()
        // The first load passes no aggregation type, so it shows the simple spinner and uses
        // HOURS.
        getPricePage(ean)

        prefsManager.pricePageOpenedAmount += 1
    }

    /**
     * Always refreshes ean from the current Store state, but returns the constructor id whenever
     * one was given.
     */
    private fun findMeteringPointId(): String {
        ean = Selector.getMeteringPointId(Store.currentState())
        return meteringPointId ?: ean
    }

    private fun getPricePage(deliveryID: String, aggregationType: PricePageResponse.AggregationType? = null) {
        // A null type marks the initial load and drives loadingSimple; an explicit type from
        // UpdatePrice drives the Loading output. subscribeToPricePage clears both.
        if (aggregationType == null)
            loadingSimple.onNext(true)
        else
            output.onNext(Output.Loading(true))

        val selectedAggregationType = aggregationType ?: PricePageResponse.AggregationType.HOURS

        val pricePage = if (hasScrolled) {
            // After a selection, the window is centred on selectedSegmentStart. For example, with
            // HOURS and a segment at 14:00 on day D, the request runs from 14:00 on D-1 to 14:00
            // on D+1. If no segment start is known, the method returns here without subscribing.
            val paginationDates = calculatePaginationDateInterval(selectedAggregationType) ?: return

            model.getPricePage(
                deliveryID,
                paginationDates.startDate.format(YEAR_MONTH_DAY_HOUR_MINUTES_SECOND_PATTERN),
                paginationDates.endDate.format(YEAR_MONTH_DAY_HOUR_MINUTES_SECOND_PATTERN),
                selectedAggregationType
            )
        } else {
            // With nothing selected yet, the model chooses the initial range itself.
            model.getPricePageInit(deliveryID, selectedAggregationType)
        }

        subscribeToPricePage(pricePage, selectedAggregationType)
    }

    private fun subscribeToPricePage(
        observable: Observable<PricePageResponse>,
        aggregationType: PricePageResponse.AggregationType
    ) {
        // The response and its cursors are cached before mapping, so the scroll index and any
        // later input see the new page.
        val disposable = observable
            .doOnNext {
                pricePageResponse = it
                nextPagination = it.nextPage
                previousPagination = it.previousPage
            }
            .map { pricePageResponse ->
                val scrollToPosition = calculateScrollIndex(aggregationType, pricePageResponse)
                PriceViewData(
                    pricePageResponse,
                    showTransport,
                    aggregationType.index,
                    scrollToPosition,
                    textManager
                )
            }.subscribe(
                {
                    priceViewData = it
                    // Emitted as an initial fetch at position 0; paging results are emitted
                    // separately as non-initial.
                    output.onNext(Output.DataFetched(it, true, 0))
                    // Check if there are no more results left to see
                    val noMoreResultsPrevious = previousPagination?.start.isNullOrEmpty() && previousPagination?.end.isNullOrEmpty()
                    // isNullOrEmpty is true for a null cursor, so a missing cursor also counts as
                    // exhausted.
                    val noMoreResultsNext = nextPagination?.start.isNullOrEmpty() && nextPagination?.end.isNullOrEmpty()
                    output.onNext(Output.NoMoreResults(noMoreResultsPrevious, noMoreResultsNext))

                    // Both indicators are cleared, whichever one was shown.
                    loadingSimple.onNext(false)
                    output.onNext(Output.Loading(false))
                },
                {
                    // On error the previously shown data stays as it was; only the indicators are
                    // reset.
                    LogManager.log("Error getting price page", it)
                    loadingSimple.onNext(false)
                    output.onNext(Output.Loading(false))
                }
            )

        disposable.addTo(disposeBag)
    }

    /**
     * Dates are compared as formatted strings, so only the precision of the aggregation counts.
     * For example, under HOURS, 14:00 and 14:45 on the same day give the same yyyyMMddHH string
     * and match. With no selected segment the left side is null, nothing matches and the result is
     * null.
     */
    private fun calculateScrollIndex(
        selectedAggregationType: PricePageResponse.AggregationType,
        pricePageResponse: PricePageResponse
    ): Int? {
        val pattern: String = when (selectedAggregationType) {
            PricePageResponse.AggregationType.HOURS -> YEAR_MONTH_DAY_HOUR_PATTERN
            PricePageResponse.AggregationType.DAYS -> YEAR_MONTH_DAY_PATTERNS
            PricePageResponse.AggregationType.UNKNOWN -> ""
        }

        // Find the index of the scroll position based on the selected segment start date
        val foundIndex = pricePageResponse.prices.indexOfFirst { item ->
            selectedSegmentStart?.format(pattern) == item.startDate.format(pattern)
        }
        // A miss from indexOfFirst (-1) is passed on as a null scroll target.
        if (foundIndex >= 0) {
            return foundIndex
        }
        // No matching segment
        return null
    }

    /**
     * Window bounds for a reload, formatted with YEAR_MONTH_DAY_HOUR_MINUTES_SECOND_PATTERN before
     * they reach the model.
     */
    data class PaginationDates(val startDate: Date, val endDate: Date)

    /**
     * Centres a window on the selected segment start, offset by half of pageSize in days. HOURS
     * gives one day either side and DAYS gives ten. UNKNOWN gives an offset of 0, so both bounds
     * equal the start. Returns null when no segment has been selected.
     */
    private fun calculatePaginationDateInterval(
        selectedAggregationType: PricePageResponse.AggregationType
    ): PaginationDates? {
        val pageSize = when (selectedAggregationType) {
            PricePageResponse.AggregationType.HOURS -> 2
            PricePageResponse.AggregationType.DAYS -> 20
            PricePageResponse.AggregationType.UNKNOWN -> 0
        }

        val offset = pageSize / 2

        val currentStartTime = selectedSegmentStart ?: return null

        val calendar = Calendar.getInstance()
        calendar.time = currentStartTime
        calendar.add(Calendar.DATE, offset)
        val endDate = calendar.time

        /**
         * The calendar is reset to the start so the negative offset doesn't build on the positive
         * one.
         */
        calendar.time = currentStartTime
        calendar.add(Calendar.DATE, -offset)
        val startDate = calendar.time

        return PaginationDates(startDate, endDate)
    }

    override fun handleInput(input: IInput) {
        when (input) {
            is Input.Events -> {
                // Each close click routes back with the FromPrice marker, the same as BackClick.
                subscribeToInput(input.onCloseClicks, disposeBag) {
                    routing.onNext(
                        Routing.Back(
                            data = HomeView.FromPrice
                        )
                    )
                }
            }
            is Input.ChartSegmentSelected -> {
                // Set before handling, so later aggregation reloads request the window around this
                // segment.
                hasScrolled = true
                handleSegmentSelected(input.position)
                // Runs after the header update and reads the cached priceViewData at the same
                // position.
                setAccessibility(input.position)
            }
            is Input.PriceBannerClicked -> {
                routing.onNext(Routing.Target(target = input.target))
            }
            is Input.TransportSwitchToggled -> {
                toggleShowTransport(input.checked)
            }
            is Input.BackClick -> {
                routing.onNext(
                    Routing.Back(
                        data = HomeView.FromPrice
                    )
                )
            }
            is Input.HandlePagination -> {
                output.onNext(Output.Loading(true))

                // Without a loaded page there is nothing to join new prices onto, so the input
                // goes no further.
                val pResponse = pricePageResponse ?: return
                // Picks the cursor for the requested direction; its start and end strings go to
                // the model unchanged.
                val (start, end) = when (input.paginationType) {
                    ConsumptionViewModel.PaginationType.Next -> Pair(nextPagination?.start, nextPagination?.end)
                    ConsumptionViewModel.PaginationType.Previous -> Pair(
                        previousPagination?.start,
                        previousPagination?.end
                    )
                }

                // Success is handled by the merge closure, which holds this view model and the
                // page as it was at call time; errors are only logged.
                model
                    .getPricePage(findMeteringPointId(), start, end, selectedAggregationType)
                    .subscribe(
                        PriceViewModelHandleInputClosure(pResponse, input, this),
                        PriceViewModelHandleInputClosure2
                    )
            }
            is Input.UpdatePrice -> {
                // The type is stored before reloading, and passing it explicitly makes
                // getPricePage use the Loading output.
                selectedAggregationType = input.aggregationType
                getPricePage(findMeteringPointId(), input.aggregationType)
            }
            is Input.ShowExplanation -> {
                // The explanation follows the current aggregation; UNKNOWN shows nothing.
                when (selectedAggregationType) {
                    PricePageResponse.AggregationType.HOURS -> output.onNext(Output.ShowHoursExplanation(input.hasForecast))
                    PricePageResponse.AggregationType.DAYS -> output.onNext(Output.ShowDaysExplanation(input.hasForecast))
                    PricePageResponse.AggregationType.UNKNOWN -> { }
                }
            }
        }
    }

    /**
     * Takes the text for the row at position from the variant that matches the transport switch.
     * Missing view data or a missing point at any step falls through to the elvis default. The
     * same text is announced and set as the header description.
     */
    private fun setAccessibility(position: Int) {
        val accessibilityText = if (showTransport) {
            priceViewData?.chartData?.get(position)?.includingTransport?.currentPoint
                ?.accessibilityTextIncludeTransport
        } else {
            priceViewData?.chartData?.get(position)?.excludingTransport?.currentPoint
                ?.accessibilityTextExcludingTransport
        } ?: ""
        accessibilityManager.announceForAccessibility(accessibilityText)

        output.onNext(Output.SetHeaderWrapperContentDescription(accessibilityText))
    }

    /**
     * Order matters: the flag and preference change first, so the header amount and the rebuilt
     * chart data use the new choice. The chart is rebuilt from the cached response, not refetched.
     */
    private fun toggleShowTransport(show: Boolean) {
        showTransport = show
        // Saves the new transport preference
        prefsManager.showPriceWithTransport = showTransport

        handleSegmentSelected(currentPosition)

        pricePageResponse?.let {
            val priceViewData = PriceViewData(
                response = it,
                showTransport = showTransport,
                isSelectedIndex = selectedAggregationType.index,
                currentHourIndex = calculateScrollIndex(selectedAggregationType, it),
                textManager = textManager
            )

            output.onNext(Output.UpdateChart(priceViewData))
            setAccessibility(currentPosition)

            // Update Accessibility content description for when the user select to show and hide transport
            output.onNext(Output.SetSwitchContentDescription(priceViewData.switchContentDescription))
        }

        // Home-screen widgets are told to update only when the preferences say they are placed.
        if (prefsManager.isPriceWidgetOnHomeScreen) {
            output.onNext(Output.UpdatePriceWidget)
        }

        if (prefsManager.isCheapestPeriodWidgetOnHomeScreen) {
            output.onNext(Output.UpdateCheapestPeriodWidget)
        }
    }

    /**
     * The position is recorded even before a page has loaded, so a later toggle reuses it. It must
     * be a valid index into prices.
     */
    private fun handleSegmentSelected(position: Int) {
        currentPosition = position
        val pResponse = pricePageResponse ?: return

        val price = pResponse.prices[position]

        // Stored so reloads can centre on this segment and scroll back to it.
        selectedSegmentStart = price.startDate
        selectedSegmentEnd = price.endDate

        // Update chart header
        output.onNext(Output.UpdateChartHeaderDate(price.copi.itemSubHeader))
        output.onNext(Output.UpdateChartHeaderTime(price.copi.itemHeader))

        val priceAmount = when (showTransport) {
            true -> price.copi.priceIncludingTransport
            false -> price.copi.priceExcludingTransport
        }

        output.onNext(
            Output.UpdateChartPriceAmount(
                amount = priceAmount.toDouble(),
                unit = price.copi.unit,
                priceCertainty = price.priceCertainty
            )
        )

        // Mark the selected chart item
        output.onNext(Output.MarkItemAsSelected(position))

        // The daily average is shown only in the hourly view.
        if (selectedAggregationType == PricePageResponse.AggregationType.HOURS) {
            updateAverage(pResponse, position)
        }
    }

    /**
     * Uses the response's explanation template when there is one, replacing AVG_PRICE with the
     * average written with a decimal comma, so 1.23 becomes 1,23. Without a template the average
     * string alone is shown.
     */
    private fun updateAverage(pResponse: PricePageResponse, position: Int) {
        val copy = pResponse.prices[position].copi

        val avgString = when (showTransport) {
            true -> copy.avgDailyPriceIncludingTransport
            false -> copy.avgDailyPriceExcludingTransport
        }?.toString()?.replace('.', ',') ?: ""
        val explanation = (pResponse.averagePriceExplanationText ?: avgString)
            .replace("AVG_PRICE", avgString)

        output.onNext(Output.SetAverage(explanation))
    }

    sealed class Input : IInput {
        data object BackClick : IInput

        data class ChartSegmentSelected(val position: Int) : IInput
        data class TransportSwitchToggled(val checked: Boolean) : IInput
        data class HandlePagination(val paginationType: ConsumptionViewModel.PaginationType) : IInput
        data class UpdatePrice(val aggregationType: PricePageResponse.AggregationType) : IInput
        data class PriceBannerClicked(val target: RoutingTarget) : IInput
        data class ShowExplanation(val hasForecast: Boolean) : IInput

        data class Events(
            val onCloseClicks: Observable<Unit>
        ) : Input()
    }

    sealed class Output : IOutput {
        data class UpdateChart(val viewData: PriceViewData) : Output()
        data class UpdateChartHeaderTime(val text: String) : Output()
        data class UpdateChartHeaderDate(val text: String) : Output()
        data class UpdateChartPriceAmount(
            val amount: Double,
            val unit: String,
            val priceCertainty: PricePageResponse.PriceCertainty
        ) : Output()
        data object UpdatePriceWidget : Output()
        data object UpdateCheapestPeriodWidget : Output()

        data class SetHeaderWrapperContentDescription(val contentDescription: String) : IOutput
        data class SetSwitchContentDescription(val contentDescription: String) : Output()
        data class SetAverage(val text: String) : IOutput

        data object CloseView : Output()
        /**
         * initial is true from the first fetch at position 0, and false from paging, where
         * currentPosition is the boundary item kept in view.
         */
        data class DataFetched(
            val viewData: PriceViewData,
            val initial: Boolean,
            val currentPosition: Int
        ) : Output()

        data class Loading(val loading: Boolean) : Output()
        data class NoMoreResults(val noMoreResultsPrevious: Boolean, val noMoreResultsNext: Boolean) : IOutput
        data class MarkItemAsSelected(val position: Int) : IOutput
        data class ShowHoursExplanation(val hasForecast: Boolean) : IOutput
        data class ShowDaysExplanation(val hasForecast: Boolean) : IOutput
    }

    companion object {
        const val YEAR_MONTH_DAY_PATTERNS = "yyyyMMdd"
        const val YEAR_MONTH_DAY_HOUR_PATTERN = "yyyyMMddHH"
        /**
         * Quoted letters are literal characters, so T and Z appear as written.
         */
        const val YEAR_MONTH_DAY_HOUR_MINUTES_SECOND_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    }
}

// Turns an hour string like "8" into "Kl. 08:00 - 09:00"; returns the input unchanged if it is not a number
private fun String.getHeaderTime(): String = try {
    // Hours below 10 get a leading zero, so "9" gives "Kl. 09:00 - 10:00" and "23" gives "Kl.
    // 23:00 - 24:00".
    val time = Integer.parseInt(this)
    val startTime = if (time < 10) "0$time:00" else "$time:00"
    val nextTime = (Integer.parseInt(this) + 1)
    "Kl. $startTime - " + if (nextTime < 10) "0$nextTime:00" else "$nextTime:00"
} catch (e: Exception) {
    this
}
