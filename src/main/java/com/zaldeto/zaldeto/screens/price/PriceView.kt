/*
 * Shows the price screen as a bottom sheet: a horizontal, snapping bar chart of prices with y-axis
 * grid lines, a header with the selected bar's price and time, a banner, an hourly/daily picker
 * and a switch for including transport. User actions (snap changes, pagination at either end,
 * picker and switch changes, close and back) are pushed into the view model's input subject, and
 * the view model answers with Output events that handleEvent turns into view updates. DataFetched
 * drives render, which fills the banner, picker and texts, swaps in chart items and redraws grid
 * lines. On the initial load, render also animates the bars and scrolls to the current hour after
 * a delay. isLoading and the two noMore flags are written only by view-model outputs and are read
 * by the pagination listener to decide whether to request another page.
 */
package com.zaldeto.zaldeto.screens.price

import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseBottomSheetView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.customviews.ConsumptionCounter
import com.zaldeto.zaldeto.customviews.PreCachingLayoutManager
import com.zaldeto.zaldeto.customviews.SegmentedButtonType
import com.zaldeto.zaldeto.databinding.ViewItemPriceChartBinding
import com.zaldeto.zaldeto.databinding.ViewPriceBinding
import com.zaldeto.zaldeto.managers.PrefsManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.network.price.PricePageResponse
import com.zaldeto.zaldeto.screens.consumption.ConsumptionViewModel
import com.zaldeto.zaldeto.screens.consumption.OnSnapPositionChangeListener
import com.zaldeto.zaldeto.screens.consumption.SnapOnScrollListener
import com.zaldeto.zaldeto.screens.consumption.attachSnapHelperWithListener
import com.zaldeto.zaldeto.screens.price.PriceViewModel.Output
import com.zaldeto.zaldeto.screens.price.chart.ChartItem
import com.zaldeto.zaldeto.util.addConsumptionPagination
import com.zaldeto.zaldeto.util.removeDuplicateBackslashes
import com.zaldeto.zaldeto.util.updateWidget
import com.zaldeto.zaldeto.widgets.CheapestPeriodWidgetProvider
import com.zaldeto.zaldeto.widgets.PriceWidgetProvider
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.GroupieViewHolder
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegateNullable
import dk.adaptmobile.amkotlinutil.extensions.afterLatestMeasured
import dk.adaptmobile.amkotlinutil.extensions.gone
import dk.adaptmobile.amkotlinutil.extensions.visible
import dk.adaptmobile.amkotlinutil.extensions.visibleIf
import dk.adaptmobile.amkotlinutil.model.PostDelay
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools
import android.view.ViewGroup

/**
 * Bottom sheet whose binding is inflated through PriceViewClosure; it also serves as the chart's
 * snap listener and as a Koin component, so prefsManager can be injected.
 */
class PriceView() :
    BaseBottomSheetView<ViewPriceBinding, PriceViewModel>(PriceViewClosure),
    OnSnapPositionChangeListener, KoinComponent {

    /**
     * Kept in the arguments delegate rather than a plain field; setViewModel reads it, and it may
     * be null.
     */
    private var meteringPointId: String? by ArgumentDelegateNullable()

    /**
     * Runs the no-argument constructor first, then writes the id through the delegate.
     */
    constructor(meteringPointId: String?) : this() {
        this.meteringPointId = meteringPointId
    }

    /**
     * Set from Output.Loading; the pagination guard reads it, so no further page is requested
     * while a load is running.
     */
    private var isLoading = false
    /**
     * Set together with noMoreNextResults from Output.NoMoreResults; while true, the pagination
     * listener stops asking for earlier pages.
     */
    private var noMorePreviousResults = false
    private var noMoreNextResults = false

    /**
     * Replaced by a fresh adapter on every initial render, so code must read this field each time
     * rather than keep its own reference.
     */
    private var priceChartAdapter = GroupieAdapter()

    override fun setViewModel(): PriceViewModel {
        return PriceViewModel(meteringPointId)
    }

    /**
     * Only DataFetched rebuilds the chart; every other case adjusts a single widget or the
     * currently bound bars in place.
     */
    override fun handleEvent(output: BaseViewModel.IOutput) {
        when (output) {
            is Output.DataFetched -> {
                render(output.viewData, output.initial, output.currentPosition)
            }

            is Output.UpdateChart -> {
                // Flips transport display on the existing items without rebuilding the list.
                animateChartTransportVisibility(output.viewData)
            }

            is Output.UpdateChartHeaderTime -> {
                binding.itemHeader.text = output.text
            }

            is Output.UpdateChartHeaderDate -> {
                binding.itemSubHeader.text = output.text.removeDuplicateBackslashes()
            }

            is Output.Loading -> {
                isLoading = output.loading
            }

            is Output.UpdateChartPriceAmount -> {
                updateChartPriceAmount(output)
            }

            is Output.UpdatePriceWidget -> {
                // Widget refreshes are skipped when no application context is available.
                applicationContext?.updateWidget(PriceWidgetProvider::class.java)
            }

            is Output.UpdateCheapestPeriodWidget -> {
                applicationContext?.updateWidget(CheapestPeriodWidgetProvider::class.java)
            }

            is Output.MarkItemAsSelected -> {
                markItemAsSelected(output.position)
            }

            is Output.SetAverage -> {
                setAverage(output.text)
            }

            is Output.ShowDaysExplanation -> {
                // The daily explanation hides the average label and its dotted line; in both
                // explanation cases, the forecast label and sign follow hasForecast.
                binding.priceAverage.gone()
                binding.dottedLine.gone()
                binding.forecastPrice.visibleIf(output.hasForecast)
                binding.forecastSign.visibleIf(output.hasForecast)
            }

            is Output.ShowHoursExplanation -> {
                // The average text shows again, but the dotted line only comes back when
                // setAverage runs.
                binding.priceAverage.visible()
                binding.forecastPrice.visibleIf(output.hasForecast)
                binding.forecastSign.visibleIf(output.hasForecast)
            }

            is Output.NoMoreResults -> {
                noMorePreviousResults = output.noMoreResultsPrevious
                noMoreNextResults = output.noMoreResultsNext
            }

            is Output.SetSwitchContentDescription -> {
                binding.priceShowPriceWithTransportSwitch.contentDescription =
                    output.contentDescription
            }

            is Output.SetHeaderWrapperContentDescription -> {
                binding.headerAccessibilityWrapper.contentDescription = output.contentDescription
            }

            is Output.CloseView -> handleBack()
        }
    }

    override fun onViewBound(view: View, activity: Activity) {
        super.onViewBound(view, activity)
        setupChartView(activity)
        setupTransportSwitch()
        binding.priceBanner.isBulbIconShown = false

        track(TrackingScreen.SeePricesScreen)
        // Hands over the close-click stream itself as one Events input instead of subscribing to
        // it here.
        viewModel.input.onNext(PriceViewModel.Input.Events(binding.topSection.closeClicks()))
    }

    private fun setupChartView(activity: Activity) {
        // Assigned to the lateinit field before the chart block reads it; getAllChartItems later
        // casts the chart's manager to LinearLayoutManager.
        layoutManager = PreCachingLayoutManager(activity, 0, 0, true).apply {
            stackFromEnd = false
        }

        binding.priceChart.apply {
            setHasFixedSize(true)
            adapter = priceChartAdapter
            layoutManager = this@PriceView.layoutManager
            // With animations off, async list updates don't move or fade bars; updateChart clears
            // the animator again on each render.
            itemAnimator = null
            // Once scrolling settles, the snap helper reports the centred position to
            // onSnapPositionChange, which forwards it as ChartSegmentSelected.
            attachSnapHelperWithListener(
                LinearSnapHelper(),
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                this@PriceView
            )
            // After measurement, half the chart's width is added as padding on each side, so the
            // first and last bars can also be centred.
            afterLatestMeasured(PriceViewSetupChartViewClosure2)
        }

        // The lambdas read the fields on every call, so flags that handleEvent sets later take
        // effect; requests reach the view model as Previous or Next pagination.
        binding.priceChart.addConsumptionPagination(
            checkIsLoading = { isLoading },
            noMoreResultsPrevious = { noMorePreviousResults },
            noMoreResultsNext = { noMoreNextResults },
            onPrevious = {
                viewModel.input.onNext(
                    PriceViewModel.Input.HandlePagination(ConsumptionViewModel.PaginationType.Previous)
                )
            },
            onNext = {
                viewModel.input.onNext(PriceViewModel.Input.HandlePagination(ConsumptionViewModel.PaginationType.Next))
            }
        )
    }

    private fun setupTransportSwitch() {
        binding.priceShowPriceWithTransportSwitch.apply {
            // The initial state comes from prefs and is set before the change listener is
            // attached, so this assignment sends no toggle event.
            isChecked = prefsManager.showPriceWithTransport
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.input.onNext(PriceViewModel.Input.TransportSwitchToggled(isChecked))
            }

            // For accessibility clicks, the delegate flips the stored preference and sets
            // isChecked itself; setting isChecked also fires the change listener above with the
            // new value.
            setAccessibilityDelegate(object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityEvent(
                    host: View,
                    event: AccessibilityEvent
                ) {
                    super.onInitializeAccessibilityEvent(host, event)
                    if (event.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                        val showPriceWithTransport = prefsManager.showPriceWithTransport
                        prefsManager.showPriceWithTransport = !showPriceWithTransport
                        binding.priceShowPriceWithTransportSwitch.isChecked =
                            !showPriceWithTransport
                    }
                }
            })
        }
    }

    /**
     * The switch description set last replaces any value from an earlier
     * SetSwitchContentDescription output with the one in viewData.
     */
    private fun render(viewData: PriceViewData, initial: Boolean, position: Int) {
        setPriceBanner(viewData)
        setResolutionPicker(viewData)
        setTexts(viewData)
        updateChart(viewData, initial, position)
        animateChart(initial)
        smoothScrollToPosition(initial, viewData)
        binding.priceShowPriceWithTransportSwitch.contentDescription =
            viewData.switchContentDescription
    }

    private fun setPriceBanner(viewData: PriceViewData) {
        // The banner is filled only when present, but its visibility is set either way, so a later
        // response without a banner hides it.
        viewData.priceBanner?.let { data ->
            binding.priceBanner.apply {
                title = data.title
                description = data.description
                // A missing label becomes an empty action, and then clicks do nothing; a non-empty
                // action whose target is null also does nothing.
                action = data.button.label ?: ""
                interval = data.interval ?: ""
                isBulbIconShown = false
                setOnClickListener {
                    if (binding.priceBanner.action.isNotEmpty()) {
                        data.button.target?.let { viewModel.input.onNext(PriceViewModel.Input.PriceBannerClicked(it)) }
                    }
                }
            }
        }
        binding.priceBanner.visibleIf(viewData.priceBanner != null)
    }

    private fun setResolutionPicker(viewData: PriceViewData) {
        // The picker is set again on every render with hourly as the default; AutoDispose disposes
        // each resulting subscription on ON_DESTROY.
        val types = listOf(
            PriceResolution.Hourly(label = viewData.resolutionHourlyText.orEmpty()),
            PriceResolution.Daily(label = viewData.resolutionDailyText.orEmpty())
        )

        binding.resolutionPicker.set(
            items = types,
            defaultItem = PriceResolution.Hourly(label = viewData.resolutionHourlyText.orEmpty()),
            resolutionPickerAccessibilityText = viewData.resolutionPickerAccessibilityText
        )?.to(
            AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
            )
        )?.subscribe { selected ->
            val aggregationType = when (selected) {
                is PriceResolution.Hourly -> PricePageResponse.AggregationType.HOURS
                is PriceResolution.Daily -> PricePageResponse.AggregationType.DAYS
            }

            // A selection maps Hourly to HOURS and Daily to DAYS, is tracked, and asks the view
            // model for prices at that aggregation.
            track(TrackingEvent.HourlyDailySwitch(aggregationType))
            viewModel.input.onNext(PriceViewModel.Input.UpdatePrice(aggregationType))
            // Clears the bars at once, so bars of the old resolution are not left on screen while
            // new data is requested.
            priceChartAdapter.updateAsync(listOf())
        }
    }

    private fun setTexts(viewData: PriceViewData) {
        binding.unitLabel.text = viewData.yAxisTitle
        binding.priceShowPriceWithTransportText.text = viewData.toggleExplanationText
        binding.priceDescriptionHeader.text = viewData.explanationTitle
        binding.priceDescriptionText.text = viewData.explanationBody
        binding.priceDescriptionBackground.contentDescription =
            viewData.explanationAccessibilityText
        binding.forecastPrice.text = viewData.expectedPriceExplanation
        // Sends hasForecast back to the view model; the explanation outputs handled in handleEvent
        // carry hasForecast and set the forecast label and sign.
        viewModel.input.onNext(PriceViewModel.Input.ShowExplanation(viewData.hasForecast))
    }

    private fun updateChart(viewData: PriceViewData, initial: Boolean, position: Int) {
        // A new adapter on the initial load makes the diff start from empty, so every bar is bound
        // anew with initial set to true.
        if (initial) {
            priceChartAdapter = GroupieAdapter()
            binding.priceChart.adapter = priceChartAdapter
        }

        // Only the item at position is selected; for example, position 3 selects the fourth bar.
        // uniqueId is the price point's id, which lets updateAsync match bars across updates.
        val items = viewData.chartData.mapIndexed { i, data ->
            ChartItem(
                chartData = data,
                showTransport = viewData.showTransport,
                initial = initial,
                selected = i == position,
                isAverageLineShown = viewData.showAverageLine,
                uniqueId = data.id
            )
        }
        binding.priceChart.itemAnimator = null
        priceChartAdapter.updateAsync(items)
        // Grid lines are redrawn only when the min or max price has changed since the last draw.
        addChartYAxisLines(viewData, initial)
    }

    private fun smoothScrollToPosition(initial: Boolean, viewData: PriceViewData) {
        // The scroll waits until the chart is measured; the closure scrolls only on the initial
        // render.
        binding.priceChart.afterLatestMeasured(
            PriceViewSmoothScrollToPositionClosure(initial, viewData, this)
        )
    }

    private fun animateChartTransportVisibility(viewData: PriceViewData) {
        // Items that are off screen get a null view holder here.
        getAllChartItems().forEach { (viewHolder, item) ->
            item.showTransport(viewHolder, viewData.showTransport)
        }
    }

    private fun updateChartPriceAmount(output: Output.UpdateChartPriceAmount) {
        // Returns early without an application context. FORECAST prices are gray, while ACTUAL and
        // UNKNOWN are blue, and the colour is applied to both the amount and the unit.
        val context = applicationContext ?: return
        binding.priceUnit.text = output.unit
        val color = when (output.priceCertainty) {
            PricePageResponse.PriceCertainty.FORECAST -> R.color.gray
            PricePageResponse.PriceCertainty.ACTUAL -> R.color.blue_ribbon
            PricePageResponse.PriceCertainty.UNKNOWN -> R.color.blue_ribbon
        }
        binding.priceAmount.updateAmount(
            amount = output.amount,
            textColor = color,
            counterType = ConsumptionCounter.CounterType.PRICE
        )
        binding.priceUnit.setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * The range the current grid lines were drawn for, compared in addChartYAxisLines to skip
     * redundant redraws; both start at 0f.
     */
    private var currentMax = 0f
    private var currentMin = 0f

    private fun addChartYAxisLines(viewData: PriceViewData, initial: Boolean) {
        if (viewData.maxPrice == currentMax && viewData.minPrice == currentMin) return

        // Old lines are removed by tag before new ones are added, so the inflated line layout must
        // carry this tag for the removal to find them.
        binding.priceChartContainer.removeViewsWithTag("price_y_axis_line")

        currentMax = viewData.maxPrice
        currentMin = viewData.minPrice
        // Drawing waits for measurement, because line positions come from the chart's bottom and
        // height.
        binding.priceChart.afterLatestMeasured(PriceViewAddChartYAxisLinesClosure(viewData, this))
    }

    /**
     * Pairs each adapter item, in adapter order, with its view holder if that item is currently
     * attached, or with null otherwise; returns an empty list when the view is detached.
     */
    private fun getAllChartItems(): List<Pair<GroupieViewHolder<ViewItemPriceChartBinding>?, ChartItem>> {
        val list = mutableListOf<Pair<GroupieViewHolder<ViewItemPriceChartBinding>?, ChartItem>>()
        if (!this.isAttached) return list
        val recyclerView = binding.priceChart ?: return list
        // Maps adapter position to holder for each attached child; holders of any other type are
        // skipped.
        val viewHolders = mutableMapOf<Int, GroupieViewHolder<ViewItemPriceChartBinding>>()
        recyclerView.let { rv ->
            for (i in 0 until rv.childCount) {
                rv.getChildAdapterPosition(rv.getChildAt(i)).let {
                    (rv.findViewHolderForAdapterPosition(it) as? GroupieViewHolder<ViewItemPriceChartBinding>)?.let { holder ->
                        viewHolders[it] = holder
                    }
                }
            }
        }
        for (pos in 0 until priceChartAdapter.itemCount) {
            // Every adapter item must be a ChartItem; any other item type would make this cast
            // throw.
            val chartItem = priceChartAdapter.getItem(pos) as ChartItem
            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val viewHolder = viewHolders[pos]
            val pair = viewHolder to chartItem
            list.add(pair)
        }
        return list
    }

    /**
     * Compares each holder's absolute adapter position with position; items without a holder are
     * always set unselected.
     */
    private fun markItemAsSelected(position: Int) {
        getAllChartItems().forEach { item ->
            val (viewHolder, chartItem) = item
            if (viewHolder != null && viewHolder.absoluteAdapterPosition == position) {
                chartItem.setSelected(item.first, true)
            } else {
                chartItem.setSelected(item.first, false)
            }
        }
    }

    /**
     * Showing the dotted line here undoes ShowDaysExplanation hiding it.
     */
    private fun setAverage(text: String) {
        binding.priceAverage.text = text
        binding.dottedLine.visible()
    }

    override fun onSnapPositionChange(position: Int) {
        viewModel.input.onNext(PriceViewModel.Input.ChartSegmentSelected(position))
    }

    /**
     * Always consumes the back press and leaves the outcome to the view model.
     */
    override fun handleBack(): Boolean {
        viewModel.input.onNext(PriceViewModel.Input.BackClick)
        return true
    }

    /**
     * On the initial render, bars animate 500 ms later, after the async list update and layout
     * have had time to run; only bars bound at that moment animate.
     */
    private fun animateChart(initial: Boolean) {
        if (initial) {
            val handler = Handler()
            val startAnimationRunnable = Runnable {
                getAllChartItems().forEach { (viewHolder, item) ->
                    item.animateChart(viewHolder)
                }
            }
            handler.postDelayed(
                startAnimationRunnable,
                500L
            )
            PostDelay(handler, startAnimationRunnable)
        }
    }

    /**
     * Assigned in setupChartView; reading it before then throws.
     */
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Picker options with labels from viewData; because the type is sealed, the picker subscriber
     * maps each case to an aggregation type exhaustively.
     */
    sealed class PriceResolution : SegmentedButtonType {
        data class Hourly(override var label: String) : PriceResolution()
        data class Daily(override var label: String) : PriceResolution()
    }

    /**
     * Resolved from Koin on first use, which happens in setupTransportSwitch.
     */
    private val prefsManager: PrefsManager by lazy(
        KoinPlatformTools.defaultLazyMode(),
        PriceViewSpecialInlinedInjectDefaultClosure(this, null, null)
    )

    companion object {
        const val PRICE_CHART_BOTTOM_PADDING = 36
    }
}

/**
 * Searches again after each removal until no view with tag remains; PriceView uses it to clear old
 * y-axis lines.
 */
internal fun ViewGroup.removeViewsWithTag(tag: String) {
    var viewWithTag = findViewWithTag<View>(tag)
    while (viewWithTag != null) {
        removeView(viewWithTag)
        viewWithTag = findViewWithTag(tag)
    }
}
