/*
 * Drives the consumption screen: a horizontal, snapping bar chart of consumption periods, a gas
 * table, banner lists, a year-compare switch and a two-way price button, with user actions sent to
 * ConsumptionViewModel as Input events. The view model answers through handleEvent, whose outputs
 * render the whole page, select one chart item, reset the screen, or set the pagination and
 * loading flags that the chart's pagination callbacks read back. onViewBound must run first,
 * because it creates the chart's layout manager and ConsumptionAdapter, and render and
 * scrollToPosition cast and use them. The inner classes ConsumptionChart,
 * ConsumptionComparisonHeader, YearComparison and AppBar keep no fields of their own and act
 * directly on the shared binding, so a fresh instance works on the same views as any other.
 */
package com.zaldeto.zaldeto.screens.consumption

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.Size
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.base.StatusBarColor
import com.zaldeto.zaldeto.customviews.ConsumptionCounter
import com.zaldeto.zaldeto.customviews.PreCachingLayoutManager
import com.zaldeto.zaldeto.databinding.ViewConsumptionBinding
import com.zaldeto.zaldeto.managers.AccessibilityManager
import com.zaldeto.zaldeto.managers.BannerManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.network.home.BannerItemType
import com.zaldeto.zaldeto.model.types.ConsumptionIntervalType
import com.zaldeto.zaldeto.model.types.EnergyType
import com.zaldeto.zaldeto.screens.consumption.chart.ConsumptionAdapter
import com.zaldeto.zaldeto.screens.consumption.chart.ConsumptionChartAnimator
import com.zaldeto.zaldeto.screens.dropdownpicker.ConsumptionPriceType
import com.zaldeto.zaldeto.store.Store
import com.zaldeto.zaldeto.util.addConsumptionPagination
import com.zaldeto.zaldeto.util.fadeInUp
import com.zaldeto.zaldeto.util.getDelayForLevel
import com.zaldeto.zaldeto.util.getScreenDimensions
import com.bluelinelabs.conductor.Controller
import com.jakewharton.rxbinding4.view.clicks
import com.xwray.groupie.GroupieAdapter
import dk.adaptmobile.amkotlinutil.extensions.afterLatestMeasured
import dk.adaptmobile.amkotlinutil.extensions.dpToPixels
import dk.adaptmobile.amkotlinutil.extensions.getDimension
import dk.adaptmobile.amkotlinutil.extensions.gone
import dk.adaptmobile.amkotlinutil.extensions.invisible
import dk.adaptmobile.amkotlinutil.extensions.isVisible
import dk.adaptmobile.amkotlinutil.extensions.setSemiTransparentIf
import dk.adaptmobile.amkotlinutil.extensions.subscribeOnAndroidMain
import dk.adaptmobile.amkotlinutil.extensions.visible
import dk.adaptmobile.amkotlinutil.extensions.visibleIf
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.mp.KoinPlatformTools
import java.util.concurrent.TimeUnit

/**
 * Implements OnSnapPositionChangeListener so the snap helper attached to the chart can report the
 * newly centred item to onSnapPositionChange.
 */
@StatusBarColor(R.color.fun_blue)
class ConsumptionView :
    BaseView<ViewConsumptionBinding, ConsumptionViewModel>(ConsumptionViewClosure),
    OnSnapPositionChangeListener {

    companion object {
        const val PRICE_COMPARE_LEVEL = 6
        /**
         * Delay level passed to getDelayForLevel for the year-compare switch and its label, so
         * both start their fade at the same moment.
         */
        const val YEAR_COMPARE_LEVEL = 6
        /**
         * Delay level for the chart's axis lines and numbers; the middle number uses the literal
         * 4, which equals this value, so all four axis views start together.
         */
        const val CONSUMPTION_CHART_Y_AXIS = 4
        /**
         * The start, unit and end margins are summed in getLargestFontSize, and the start and unit
         * margins again in setUnitPosition; the two sums must stay in step or the unit and price
         * button stop lining up after the amount.
         */
        const val START_MARGIN_IN_DP = 30
        const val END_MARGIN_IN_DP = 30
        const val UNIT_MARGIN_IN_DP = 16
    }

    override fun setViewModel(): ConsumptionViewModel = ConsumptionViewModel()

    /**
     * Resolved through Koin on first access, in Koin's default lazy mode; used to announce the
     * selected consumption and, statically, to check whether TalkBack is on.
     */
    private val accessibilityManager: AccessibilityManager by lazy(
        KoinPlatformTools.defaultLazyMode(),
        ConsumptionViewSpecialInlinedInjectDefaultClosure(this, null, null)
    )
    /**
     * Also resolved lazily through Koin; it receives the routing and tracking map in onViewBound
     * and turns banner data into Groupie items during render.
     */
    private val bannerManager: BannerManager by lazy(
        KoinPlatformTools.defaultLazyMode(),
        ConsumptionViewSpecialInlinedInjectDefaultClosure2(this, null, null)
    )

    /**
     * resetViewState reaches this only through a null-safe call, so it does nothing while the
     * field is null.
     */
    private var appBar: AppBar? = null
    /**
     * Assigned in setupConsumptionChartRecyclerView; calling scrollToPosition before onViewBound
     * has run throws UninitializedPropertyAccessException.
     */
    private lateinit var layoutManager: LinearLayoutManager

    private val interpolator = DecelerateInterpolator()
    /**
     * One 500 ms duration shared by the header fade, every fadeInUp and the app bar height
     * animation.
     */
    private val duration = 500L

    /**
     * Both adapters live as long as the view so each updateAsync call can diff new items against
     * the previous ones.
     */
    private val bannerAdapter = GroupieAdapter()
    private val gasTableAdapter = GroupieAdapter()

    /**
     * Index of the selected chart item; render flags the ConsumptionItem at this index as
     * selected. Snapping and scrollToPosition update both positions.
     */
    private var currentPosition = 0
    private var currentSnapPosition = 0

    /**
     * Read lazily by the lambdas handed to addConsumptionPagination, so each scroll check sees the
     * values handleEvent last stored from NoMoreResults and IsLoading without re-registering the
     * listener.
     */
    private var noMoreResultPrevious = false
    private var noMoreResultNext = false
    private var isLoading = false
    /**
     * Year-compare state from the last render, written by YearComparison's constructor; the
     * switch's accessibility delegate sends its negation as the new state.
     */
    var isChecked = false

    override fun onViewBound(view: View, activity: Activity) {
        // RETAIN_DETACH keeps the view hierarchy alive while the controller is detached instead of
        // releasing it.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
        setupGasTableRecyclerView()
        setupBannerItemsRecyclerView()
        setupConsumptionChartRecyclerView(activity)
        setupCheckedChangeListeners()
        setupClickListeners()
        setupTwoWaysButtonAccessibility()

        // Price banners get a tracking event carrying the interval type; that type is read once,
        // here at bind time.
        bannerManager.setBannerNavigation(
            viewModel.routing,
            mapOf(
                BannerItemType.PRICE to TrackingEvent.ConsumptionScreenCheckPricesEvent(
                    viewModel.consumptionInterval.type
                )
            )
        )
        track(TrackingScreen.ConsumptionScreen)
    }

    private fun setupGasTableRecyclerView() {
        binding.gasTableView.apply {
            adapter = gasTableAdapter
            // Vertical list whose inserted rows animate with FadeInUpAnimator.
            layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
            itemAnimator = FadeInUpAnimator()
        }
    }

    private fun setupBannerItemsRecyclerView() {
        binding.bannerItems.apply {
            adapter = bannerAdapter
            layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        }
    }

    /**
     * The chart is horizontal with reverseLayout set to true, so adapter index 0 is laid out at
     * the end edge and older items extend away from it.
     */
    private fun setupConsumptionChartRecyclerView(activity: Activity) {
        val adapter = ConsumptionAdapter()
        layoutManager = PreCachingLayoutManager(activity, 300, LinearLayoutManager.HORIZONTAL, true)

        binding.consumptionChart.apply {
            // Tells the RecyclerView that adapter changes never change its own size, so updates
            // skip a full relayout of the parent.
            setHasFixedSize(true)
            this.adapter = adapter
            // Reuses the field created above, so the field used by scrollToPosition and the
            // manager cast in getAllChartItems are the same object.
            layoutManager = this@ConsumptionView.layoutManager
            itemAnimator = ConsumptionChartAnimator()

            // LinearSnapHelper centres the nearest item after a fling; this view is passed as the
            // listener, with the behaviour named NOTIFY_ON_SCROLL_STATE_IDLE.
            attachSnapHelperWithListener(
                this,
                LinearSnapHelper(),
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                this@ConsumptionView
            )

            // The guards are lambdas, not values, so every check reads the current flags; Previous
            // and Next requests go to the view model, which later reports IsLoading and
            // NoMoreResults back through handleEvent.
            addConsumptionPagination(
                this,
                { isLoading },
                { noMoreResultPrevious },
                { noMoreResultNext },
                { viewModel.input.onNext(ConsumptionViewModel.Input.HandlePagination(ConsumptionViewModel.PaginationType.Previous)) },
                { viewModel.input.onNext(ConsumptionViewModel.Input.HandlePagination(ConsumptionViewModel.PaginationType.Next)) }
            )
        }
    }

    private fun setupCheckedChangeListeners() {
        // The lambda's isChecked parameter shadows the field, so touch changes send the switch's
        // new state rather than the stored one.
        binding.consumptionCompareYearSwitch.setOnCheckedChangeListener { view, isChecked ->
            viewModel.input.onNext(ConsumptionViewModel.Input.CompareYearCheckChanged(isChecked))
        }
        // TalkBack clicks take this path: the delegate sends the opposite of the stored isChecked
        // as the new state, then asks for accessibility text using the stored, pre-click value.
        binding.consumptionCompareYearSwitch.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
                super.onInitializeAccessibilityEvent(host, event)
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    viewModel.input.onNext(ConsumptionViewModel.Input.CompareYearCheckChanged(!isChecked))
                    viewModel.input.onNext(ConsumptionViewModel.Input.SetYearSwitchAccessibilityText(isChecked))
                }
            }
        }
    }

    /**
     * Hands whole click streams, not single clicks, to the view model, which subscribes to them;
     * all but the energy picker stream are wrapped with subscribeOnAndroidMain first.
     */
    private fun setupClickListeners() {
        viewModel.input.onNext(
            ConsumptionViewModel.Input.ConsumptionPriceRightButtonClicked(
                binding.consumptionPriceButton.onRightClick()
                    .subscribeOnAndroidMain()
            )
        )
        viewModel.input.onNext(
            ConsumptionViewModel.Input.ConsumptionPriceLeftButtonClicked(
                binding.consumptionPriceButton.onLeftClick()
                    .subscribeOnAndroidMain()
            )
        )
        viewModel.input.onNext(
            ConsumptionViewModel.Input.AddressSelectorClicked(
                binding.consumptionAddressPicker.clicks()
                    .subscribeOnAndroidMain()
            )
        )
        viewModel.input.onNext(
            ConsumptionViewModel.Input.CompareConsumptionTestButtonClicked(
                binding.consumptionCompareBanner.testButtonClicks()
                    .subscribeOnAndroidMain()
            )
        )
        viewModel.input.onNext(
            ConsumptionViewModel.Input.CompareConsumptionTipsButtonClicked(
                binding.consumptionCompareBanner.tipsButtonClicks()
                    .subscribeOnAndroidMain()
            )
        )
        viewModel.input.onNext(
            ConsumptionViewModel.Input.EnergySelectorClicked(
                binding.consumptionEnergyPicker.clicks()
            )
        )
    }

    /**
     * The extra stream is registered only if TalkBack is on at bind time and a context exists;
     * turning TalkBack on later has no effect until the view is bound again.
     */
    private fun setupTwoWaysButtonAccessibility() {
        applicationContext?.let {
            if (AccessibilityManager.isTalkBackEnabled(it)) {
                viewModel.input.onNext(
                    ConsumptionViewModel.Input.TwoWaysButtonAccessibilityClicked(
                        binding.consumptionPriceButton.clicks()
                            .subscribeOnAndroidMain()
                    )
                )
            }
        }
    }

    /**
     * Dispatches each view-model output to the matching UI change; any output not listed falls
     * through the when without effect.
     */
    override fun handleEvent(output: BaseViewModel.IOutput) {
        when (output) {
            is ConsumptionViewModel.Output.ConsumptionStateUpdated -> render(output.viewData)
            is ConsumptionViewModel.Output.ConsumptionSelected ->
                selectConsumption(output.consumptionViewData, output.position)
            is ConsumptionViewModel.Output.IntervalTypeChanged -> {
                // The price button and amount stay hidden until the next selectConsumption sets
                // their visibility again.
                binding.consumptionPriceButton.gone()
                binding.consumptionAmount.gone()
                resetViewState()
            }
            is ConsumptionViewModel.Output.NoDataAvailable -> handleNoDataAvailable()
            is ConsumptionViewModel.Output.InvalidateViewCache -> resetViewState()
            is ConsumptionViewModel.Output.NoMoreResults -> {
                this.noMoreResultPrevious = output.noMoreResultsPrevious
                this.noMoreResultNext = output.noMoreResultsNext
            }
            is ConsumptionViewModel.Output.IsLoading -> {
                this.isLoading = output.isLoading
            }
            is ConsumptionViewModel.Output.SetTwoWaysButtonContentDescription -> {
                binding.consumptionPriceButton.contentDescription = output.contentDescription
            }
            is ConsumptionViewModel.Output.AnimateTwoWaysButton -> {
                when (output.priceType) {
                    // KWH moves the two-way button to its right side and DKK to its left; any
                    // other price type leaves it where it is.
                    ConsumptionPriceType.KWH -> binding.consumptionPriceButton.animateToRightButton()
                    ConsumptionPriceType.DKK -> binding.consumptionPriceButton.animateToLeftButton()
                    else -> {
                        // do nothing
                    }
                }
            }
            is ConsumptionViewModel.Output.SetYearSwitchAccessibilityText -> {
                binding.consumptionCompareYearSwitch.contentDescription = output.accessibilityText
            }
            is ConsumptionViewModel.Output.SaveCompareConsumptionBannerState -> {
                // Replies with the scroll view's current scrollY so the view model can later send
                // it back in RestoreNestedScrollViewState.
                viewModel.input.onNext(
                    ConsumptionViewModel.Input.SaveNestedScrollViewPosition(binding.consumptionScrollView.scrollY)
                )
            }
            is ConsumptionViewModel.Output.RestoreNestedScrollViewState -> {
                // After a 2 s wait, smoothScrollBy moves by the saved offset relative to where the
                // view is now, so it returns to the saved spot only when starting from the top.
                Observable.timer(2_000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        binding.consumptionScrollView.smoothScrollBy(0, output.position)
                    }
            }
            is ConsumptionViewModel.Output.SetAccessibilityFocus -> {
                // Waits 600 ms on the main thread before moving TalkBack focus to the compare
                // banner header.
                Observable.timer(600, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        binding.consumptionCompareBanner.getHeaderAccessibilityFocus()
                    }
            }
        }
    }

    /**
     * Clears the header, amount, unit, chart axis and chart data, and the comparison header,
     * leaving the screen ready for the next render.
     */
    private fun resetViewState() {
        binding.consumptionTitle.setText(
            "",
            isImportantForAccessibility = false,
            onLoadFinished = ConsumptionViewResetViewStateClosure
        )

        binding.consumptionAmount.updateAmount(
            null,
            counterType = ConsumptionCounter.CounterType.CONSUMPTION
        )
        binding.consumptionCounterUnit.text = ""

        // invisible, not gone, so the title keeps its layout space and the header does not jump
        // when it returns.
        binding.consumptionTitle.invisible()

        // A fresh ConsumptionChart only touches the binding, so reset clears the same axis views
        // and swaps in a new, empty adapter.
        ConsumptionChart().reset()
        appBar?.reset()
        ConsumptionComparisonHeader().reset()
    }

    private fun handleNoDataAvailable() {
        // Shows the empty state and hides title and amount while keeping their space.
        binding.consumptionEmptyContainer.visible()
        binding.consumptionTitle.invisible()
        binding.consumptionAmount.invisible()
    }

    /**
     * Updates the header for the chosen period, then marks only the item at position as selected
     * in the chart.
     */
    private fun selectConsumption(consumptionViewData: ConsumptionViewData, position: Int) {
        binding.consumptionTitle.setText(
            consumptionViewData.COPI.currentConsumptionPrefix,
            "andel_regular_16px_alabaster_off_white.css",
            isImportantForAccessibility = false
        )
        // The title is hidden whenever the store's selected fuel is gas.
        binding.consumptionTitle.visibleIf(Store.currentState().selectedFuelType != EnergyType.GAS)

        ConsumptionComparisonHeader().handleConsumptionSelection(consumptionViewData)

        // Waits for the chart's latest layout so view holders exist for new items; items without
        // an attached holder hand a null holder to setSelected. Example: position 2 gives item 2
        // true and every other item false.
        binding.consumptionChart.afterLatestMeasured {
            getAllChartItems().forEach { pair ->
                if (pair.first?.absoluteAdapterPosition == position) {
                    pair.second.setSelected(pair.first, true)
                } else {
                    pair.second.setSelected(pair.first, false)
                }
            }
        }
    }

    /**
     * Divides the chart width by the number of items to show and adds 6 dp, but never goes below
     * the consumption_item_min_width dimension. Example: 1080 px and 4 items at 3x density give
     * 270 + 18 = 288 px. amount must be above zero or the integer division throws.
     */
    private fun getItemWidth(parentWidth: Int, amount: Int): Int {
        val defaultItemMinWidth = getDimension(R.dimen.consumption_item_min_width)
        val adjustedItemWidth = (parentWidth / amount) + 6.dpToPixels(applicationContext)

        return if (adjustedItemWidth < defaultItemMinWidth) {
            defaultItemMinWidth
        } else {
            adjustedItemWidth
        }.toInt()
    }

    /**
     * Applies one full page state: visibility of gas, compare and banner views, banner and gas
     * table items, chart sizing and padding, the interval picker, and the chart items themselves.
     */
    private fun render(viewData: ConsumptionPageViewData) {

        // Tells the view model the reset it flagged has been applied.
        if (viewData.isViewReset) {
            viewModel.input.onNext(ConsumptionViewModel.Input.ViewReset)
        }

        binding.consumptionCompareYearSwitch.contentDescription = viewData.yearSwitchAccessibilityText
        // These five gas table views are shown only for gas and hidden for every other fuel type.
        binding.gasTableView.visibleIf(viewData.fuelType == EnergyType.GAS)
        binding.gasTableHeaderLeft.visibleIf(viewData.fuelType == EnergyType.GAS)
        binding.gasTableHeaderRight.visibleIf(viewData.fuelType == EnergyType.GAS)
        binding.gasTableTitle.visibleIf(viewData.fuelType == EnergyType.GAS)
        binding.gasTableBody.visibleIf(viewData.fuelType == EnergyType.GAS)
        binding.gasTableHeaderRight.text = viewData.gasTableViewData?.texts?.consumption
        binding.gasTableHeaderLeft.text = viewData.gasTableViewData?.texts?.period
        binding.gasTableTitle.text = viewData.gasTableViewData?.texts?.title
        binding.gasTableBody.setText(viewData.gasTableViewData?.texts?.body ?: "", "andel_regular_16px_black.css")
        binding.consumptionCompareYearText.visibleIf(viewData.isCompareYearSwitchVisible)
        binding.consumptionCompareYearSwitch.visibleIf(viewData.isCompareYearSwitchVisible)
        // The compare background needs both the visible switch and the data's backgroundShown
        // flag.
        binding.consumptionCompareBackground.visibleIf(viewData.isCompareYearSwitchVisible && viewData.data.backgroundShown)
        // Fades the header to full opacity on each render; once it is at 1 the call makes no
        // visible change.
        binding.consumptionHeaderContainer.animate().alpha(1f).setDuration(duration).start()
        binding.consumptionChart.contentDescription = viewData.consumptionChartAccessibilityText
        binding.consumptionPriceButton.contentDescription = viewData.consumptionPriceSelectorAccessibilityText
        binding.gasForecastText.visibleIf(viewData.isGasForecastExplanationShow)
        binding.gasForecastImage.visibleIf(viewData.isGasForecastExplanationShow)
        binding.consumptionCompareBanner.visibleIf(viewData.compareConsumptionCompareBannerViewData != null)

        // Banner texts, animation and button labels are copied only when banner data exists; its
        // visibility was set just above.
        viewData.compareConsumptionCompareBannerViewData?.let {
            binding.consumptionCompareBanner.body = it.body
            binding.consumptionCompareBanner.header = it.header
            binding.consumptionCompareBanner.testHeader = it.result.title
            binding.consumptionCompareBanner.testBody = it.result.body
            binding.consumptionCompareBanner.testResultAnimation = it.result.animation.animation
            binding.consumptionCompareBanner.setAnimationText(
                it.result.animation.animationHeaderYourConsumption,
                it.result.animation.animationHeaderCompare,
                it.result.animation.animationTextYourConsumption,
                it.result.animation.animationTextCompare
            )
            binding.consumptionCompareBanner.testButtonText = it.result.takeTheTestButton.label
            binding.consumptionCompareBanner.tipsButtonText = it.tipsButton.label
        }
        binding.bannerItems.visible()
        setBannerItemsConstrains(viewData)

        // Dispatchers.Main posts this block, so axis and year-compare updates run after render
        // returns, on a later main-thread pass.
        GlobalScope.launch(Dispatchers.Main) {
            // The secondary constructor fills and positions the axis; the object itself is
            // dropped.
            ConsumptionChart(viewData)
            YearComparison(
                viewData.data.yearCompareViewData,
                viewData.COPI.label.compareToggle
            )
        }

        bannerAdapter.updateAsync(bannerManager.getBindableBannerItems(viewData.COPI.bannerItems.map { it.banner }))
        // A missing gas table gives an empty list, which clears any rows shown before.
        gasTableAdapter.updateAsync(
            viewData.gasTableViewData?.items?.map {
                TableViewItem(it.date, it.consumption, it.reason)
            } ?: emptyList()
        )

        // Gas always fits 4 items across the chart; other fuels use the resolution's shownAmount.
        val resolutionSize = if (viewData.fuelType == EnergyType.GAS) {
            4
        } else {
            viewData.data.resolution.shownAmount
        }

        // Reads the measured width, which is 0 before the first layout.
        val chartWidth = binding.consumptionChart.width
        val itemWidth = getItemWidth(chartWidth, resolutionSize)
        val chartMaxHeight = ConsumptionChart().maxHeight

        // Pads both sides by half the leftover width so the first and last items can still be
        // centred by the snap helper. Example: 1080 px chart and 288 px items give 396 px on each
        // side.
        val spaceForEqualDivide = (chartWidth - itemWidth) / 2
        binding.consumptionChart.setPadding(spaceForEqualDivide, 0, spaceForEqualDivide, 0)

        // set may return a stream of interval clicks; only a non-null one is sent to the view
        // model as IntervalChanged.
        binding.consumptionIntervalPicker.set(
            viewData.data.resolutionItems,
            viewData.data.resolution,
            viewData.resolutionPickerAccessibilityText
        )?.also { intervalChangeClickSubject ->
            viewModel.input.onNext(ConsumptionViewModel.Input.IntervalChanged(intervalChangeClickSubject))
        }

        binding.consumptionIntervalPicker.visible()

        val consumptions = viewData.data.consumptions
        // clearAdapterData always installs a new ConsumptionAdapter, so this cast still holds
        // after a reset.
        val adapter = binding.consumptionChart.adapter as ConsumptionAdapter
        // Captured before updateAsync, together with the new items, for the closure that runs with
        // the update.
        val oldItemCount = adapter.itemCount

        // Each item gets the shared height, width, resolution and year toggle; only the one at
        // currentPosition starts selected.
        val items = consumptions.mapIndexed { index, consumption ->
            ConsumptionItem(
                consumption,
                viewData.data.yearCompareViewData.toggled,
                viewData.data.resolution,
                chartMaxHeight,
                itemWidth,
                index == currentPosition
            )
        }

        adapter.updateAsync(
            items,
            ConsumptionViewRenderClosure6(
                oldItemCount,
                adapter,
                viewData,
                this@ConsumptionView,
                items
            )
        )
    }

    /**
     * Electricity places the banner list under the compare banner; gas and any other fuel place it
     * under the gas table. The constraints are cloned from the container, changed, then applied
     * back.
     */
    private fun setBannerItemsConstrains(viewData: ConsumptionPageViewData) {
        val consumptionContainerConstraints = ConstraintSet()
        consumptionContainerConstraints.clone(binding.consumptionContainer)
        if (viewData.fuelType == EnergyType.ELECTRICAL) {
            consumptionContainerConstraints.connect(binding.bannerItems.id, ConstraintSet.TOP, binding.consumptionCompareBanner.id, ConstraintSet.BOTTOM)
        } else {
            consumptionContainerConstraints.connect(binding.bannerItems.id, ConstraintSet.TOP, binding.gasTableView.id, ConstraintSet.BOTTOM)
        }
        consumptionContainerConstraints.applyTo(binding.consumptionContainer)
    }

    /**
     * Gives a key-tap haptic, stores the position, and sends IsConsumptionManuallySwiped before
     * ConsumptionSelected; scrollToPosition sends only the latter.
     */
    override fun onSnapPositionChange(position: Int) {
        view?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)

        currentPosition = position
        currentSnapPosition = position

        viewModel.input.onNext(ConsumptionViewModel.Input.IsConsumptionManuallySwiped)
        viewModel.input.onNext(
            ConsumptionViewModel.Input.ConsumptionSelected(
                position
            )
        )
    }

    internal fun scrollToPosition(index: Int) {
        // An index of -1 maps to 0; any other value passes through unchanged.
        val adjustedIndex = if (index == -1) 0 else index
        // The selection is sent before the layout manager jumps, and both stored positions are set
        // to the same index.
        viewModel.input.onNext(ConsumptionViewModel.Input.ConsumptionSelected(adjustedIndex))
        layoutManager.scrollToPosition(adjustedIndex)
        currentSnapPosition = adjustedIndex
        currentPosition = adjustedIndex
    }

    /**
     * Pairs every adapter item with its attached view holder, or null when that item has no child
     * on screen. Example: 30 items with 7 children on screen give 7 pairs with holders and 23 with
     * null. Returns an empty list while the view is detached.
     */
    private fun getAllChartItems(): List<Pair<ConsumptionAdapter.ViewHolder?, ConsumptionItem>> {
        val items = mutableListOf<Pair<ConsumptionAdapter.ViewHolder?, ConsumptionItem>>()
        if (!isAttached) return items

        val recyclerView = binding.consumptionChart
        // The range includes childCount; that index has no child, so the lookup throws and is skipped
        val holderMap = (0..recyclerView.childCount)
            .mapNotNull { index ->
                val holder = try {
                    recyclerView.getChildViewHolder(recyclerView.getChildAt(index))
                } catch (_: NullPointerException) {
                    null
                }
                (holder as? ConsumptionAdapter.ViewHolder)?.let { it.absoluteAdapterPosition to it }
            }
            .toMap()

        val adapter = recyclerView.adapter as ConsumptionAdapter
        // Every adapter item is cast to ConsumptionItem, so the adapter must hold only that item
        // type.
        val adapterCount = adapter.itemCount

        repeat(adapterCount) {
            val item = adapter.getAdapterItem(it) as ConsumptionItem
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()

            val holder = holderMap[it]

            items.add(holder to item)
        }

        return items
    }

    /**
     * Fades title and amount up to full opacity; unit and comparison fade only under the
     * conditions below.
     */
    private fun animateOnConsumptionSelection(
        consumptionViewData: ConsumptionViewData
    ) {
        binding.consumptionTitle.fadeInUp(duration, endAlpha = 1f)
        binding.consumptionAmount.fadeInUp(duration, endAlpha = 1f)

        // The unit fades in only when comparing by year and the amount is shown.
        if (consumptionViewData.compareByYear && consumptionViewData.COPI.isConsumptionAmountShown) {
            binding.consumptionCounterUnit.fadeInUp(duration, endAlpha = 1f)
        }

        // The comparison text fades when comparing by year or for daily data, and never while gas
        // is selected.
        if (
            (
                consumptionViewData.compareByYear ||
                    consumptionViewData.type == ConsumptionIntervalType.DAILY
                ) &&
            Store.currentState().selectedFuelType != EnergyType.GAS
        ) {
            binding.consumptionComparison.fadeInUp(duration, endAlpha = 1f)
        }
    }

    // Shrinks the font until the amount, unit, price button and margins fit the screen width
    private fun getLargestFontSize(
        consumptionViewData: ConsumptionViewData,
        applicationContext: Context,
        screenWidth: Size
    ): Float {
        // Starts at 50 and drops 5 at a time. Example: 1080 px screen, margins of 76 dp at 3x
        // density (228 px) and a 200 px price button; an amount 700 px wide at 50 needs 1128 px,
        // so the size drops to 45, where a 630 px amount needs 1058 px and the loop stops.
        var largestFontSize = 50f
        var widthNeeded = binding.consumptionAmount.getStaticWidth(
            consumptionViewData.COPI.currentConsumption?.toFloat() ?: 0.0f,
            applicationContext,
            largestFontSize
        ) +
            START_MARGIN_IN_DP.dpToPixels(applicationContext) + UNIT_MARGIN_IN_DP.dpToPixels(
            applicationContext
        ) +
            binding.consumptionPriceButton.width + END_MARGIN_IN_DP.dpToPixels(applicationContext)

        // Compares against the full screen width, not the chart or header width.
        while (screenWidth.width < widthNeeded) {
            largestFontSize -= 5f

            widthNeeded = binding.consumptionAmount.getStaticWidth(
                consumptionViewData.COPI.currentConsumption?.toFloat() ?: 0.0f,
                applicationContext,
                largestFontSize
            ) +
                START_MARGIN_IN_DP.dpToPixels(applicationContext) + UNIT_MARGIN_IN_DP.dpToPixels(
                applicationContext
            ) +
                binding.consumptionPriceButton.width + END_MARGIN_IN_DP.dpToPixels(applicationContext)
        }

        return largestFontSize
    }

    private fun setUnitPosition(
        consumptionViewData: ConsumptionViewData,
        applicationContext: Context,
        largestFontSize: Float
    ) {
        // The unit's x is the amount width plus start and unit margins; the end margin and button
        // width count only when fitting the font.
        val xPositionOfUnit = binding.consumptionAmount.getStaticWidth(
            consumptionViewData.COPI.currentConsumption?.toFloat() ?: 0.0f,
            applicationContext,
            largestFontSize
        ) +
            START_MARGIN_IN_DP.dpToPixels(applicationContext) + UNIT_MARGIN_IN_DP.dpToPixels(
            applicationContext
        )

        // Uses the same font size that the width was measured with, so the unit lands right after
        // the rendered amount.
        binding.consumptionAmount.setFontSize(largestFontSize)

        // Price button and unit share one x; handleConsumptionSelection shows the unit only when
        // the button is hidden.
        binding.consumptionPriceButton.x = xPositionOfUnit
        binding.consumptionCounterUnit.x = xPositionOfUnit
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        // Tells the view model the view is gone, after BaseView's own teardown.
        viewModel.input.onNext(ConsumptionViewModel.Input.OnDestroy)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the chart's adapter and all scroll and child-attach listeners, including the
        // snap and pagination ones added in setup.
        binding.consumptionChart.adapter = null
        binding.consumptionChart.clearOnScrollListeners()
        binding.consumptionChart.clearOnChildAttachStateChangeListeners()
    }

    /**
     * Switches the app bar between 250 dp (initial) and 300 dp (expanded).
     */
    inner class AppBar {
        fun reset() = Unit

        /**
         * Any height other than exactly 250 dp counts as expanded, including values in the middle
         * of an animation.
         */
        private fun isAppBarLayoutExpanded() =
            binding.appBarLayout.layoutParams.height !=
                250.dpToPixels(applicationContext).toInt()

        /**
         * toInitial shrinks 300 to 250 dp only when expanded; otherwise it grows 250 to 300 dp,
         * with the expanded check applied only when animated. Non-animated paths set layoutParams
         * directly, so the change shows on the next layout pass.
         */
        fun setAppBarLayoutHeight(toInitial: Boolean, animated: Boolean = true) {
            val startHeight = 250.dpToPixels(applicationContext).toInt()
            val endHeight = 300.dpToPixels(applicationContext).toInt()

            if (toInitial) {
                if (!isAppBarLayoutExpanded()) return
                if (animated) {
                    handleAnimateOfAppLayout(endHeight, startHeight)
                } else {
                    binding.appBarLayout.layoutParams.height = startHeight
                }
            } else {
                if (animated) {
                    if (isAppBarLayoutExpanded()) return
                    handleAnimateOfAppLayout(startHeight, endHeight)
                } else {
                    binding.appBarLayout.layoutParams.height = endHeight
                }
            }
        }

        private fun handleAnimateOfAppLayout(
            startPosition: Int,
            endPosition: Int
        ) {
            // Animates integer heights and requests a layout on each frame so the new height takes
            // effect at once.
            val animator = ValueAnimator.ofInt(startPosition, endPosition)
            animator.duration = duration
            animator.interpolator = interpolator
            animator.addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                binding.appBarLayout.layoutParams?.height = value
                binding.appBarLayout.requestLayout()
            }
            animator.start()
        }
    }

    /**
     * The no-argument form serves reset and maxHeight; the secondary constructor also places the
     * axis for the given page.
     */
    inner class ConsumptionChart() {

        constructor(viewData: ConsumptionPageViewData) : this() {
            updateGraphAxis(viewData)
        }

        /**
         * Recomputed on every read: chart height minus bottom-line margin minus dot diameter.
         * Example: 200, 20 and 10 px give 170 px for bars and axis lines.
         */
        val maxHeight
            get() = getDimension(R.dimen.consumption_chart_height) -
                getDimension(R.dimen.consumption_bottom_line_margin_bottom) -
                getDimension(R.dimen.consumption_chart_dot_diameter)

        fun reset() {
            binding.consumptionTopLine.invisible()
            binding.consumptionMiddleLine.invisible()
            binding.consumptionTopNumber.invisible()
            binding.consumptionMiddleNumber.invisible()
            binding.consumptionTopLine.translationY = 0f
            binding.consumptionTopNumber.translationY = 0f
            binding.consumptionMiddleLine.translationY = 0f
            binding.consumptionMiddleNumber.translationY = 0f
            binding.consumptionBottomLine.translationY = 0f
            binding.consumptionBottomNumber.translationY = 0f

            binding.consumptionTopNumber.text = null
            binding.consumptionMiddleNumber.text = null
            binding.consumptionBottomNumber.text = null

            clearAdapterData()
        }

        /**
         * Replaces adapter and animator with fresh instances, so render's cast still holds and the
         * next update starts from zero items.
         */
        private fun clearAdapterData() {
            (binding.consumptionChart.adapter as ConsumptionAdapter).clear()
            binding.consumptionChart.adapter = null
            binding.consumptionChart.itemAnimator = null
            binding.consumptionChart.adapter = ConsumptionAdapter()
            binding.consumptionChart.itemAnimator = ConsumptionChartAnimator()
        }

        /**
         * Sets the three axis labels, then places the top line at 66% and the middle line at 33%
         * of maxHeight above the baseline; a label of "0" keeps its line on the baseline. Example:
         * maxHeight 300 px with a 2 px top line gives a top offset of -198 + 1 = -197 px.
         */
        private fun updateGraphAxis(viewData: ConsumptionPageViewData) {
            binding.consumptionTopNumber.text = viewData.COPI.topAxisPoint
            binding.consumptionMiddleNumber.text = viewData.COPI.midAxisPoint
            binding.consumptionBottomNumber.text = viewData.COPI.botAxisPoint

            val topLineY = if (binding.consumptionTopNumber.text == "0") {
                0f
            } else {
                -(
                    maxHeight *
                        0.66
                    ).toFloat() +
                    (binding.consumptionTopLine.height / 2)
            }

            val middleLineY = if (binding.consumptionMiddleNumber.text == "0") {
                0f
            } else {
                -(
                    maxHeight *
                        0.33
                    ).toFloat() +
                    (binding.consumptionTopLine.height / 2)
            }

            binding.consumptionBottomLine.translationY = 0f
            binding.consumptionBottomNumber.translationY = 0f

            // Once the top line is visible the method stops here, so offsets apply only on the
            // first render after a reset and later renders change just the label texts.
            if (binding.consumptionTopLine.isVisible()) return

            binding.consumptionTopLine.visible()
            binding.consumptionMiddleLine.visible()
            binding.consumptionTopNumber.visible()
            binding.consumptionMiddleNumber.visible()
            // Moves each line and number to its computed offset while fading to full opacity.
            binding.consumptionTopLine.fadeInUp(duration, topLineY, 1f)
                .setStartDelay(getDelayForLevel(CONSUMPTION_CHART_Y_AXIS))

            binding.consumptionTopNumber.fadeInUp(duration, topLineY, 1f)
                .setStartDelay(getDelayForLevel(CONSUMPTION_CHART_Y_AXIS))
            binding.consumptionMiddleNumber.fadeInUp(duration, middleLineY, 1f)
                .setStartDelay(getDelayForLevel(4))

            binding.consumptionMiddleLine.fadeInUp(duration, middleLineY, 1f)
                .setStartDelay(getDelayForLevel(CONSUMPTION_CHART_Y_AXIS))
        }
    }

    inner class ConsumptionComparisonHeader {
        /**
         * Empties and hides the comparison text and hides the gas header.
         */
        fun reset() {
            binding.consumptionComparison.setText(
                "",
                "andel_regular_14px_alabaster_off_white.css",
                onLoadFinished = ConsumptionViewConsumptionComparisonHeaderResetClosure
            )

            binding.consumptionComparison.gone()
            binding.consumptionGasHeader.gone()
        }

        /**
         * Runs the selection animations, then fills comparison, amount, font size, unit position,
         * visibility and accessibility text; without a context or activity it returns after the
         * amount update, leaving visibility untouched.
         */
        fun handleConsumptionSelection(consumptionViewData: ConsumptionViewData) {
            animateOnConsumptionSelection(consumptionViewData)

            binding.consumptionComparison.setText(
                consumptionViewData.COPI.comparison ?: "",
                "andel_regular_14px_alabaster_off_white.css",
                onLoadFinished = ConsumptionViewConsumptionComparisonHeaderHandleConsumptionSelectionClosure
            )

            binding.consumptionAmount.updateAmount(
                consumptionViewData.COPI.currentConsumption,
                counterType = ConsumptionCounter.CounterType.CONSUMPTION
            )

            val applicationContext = this@ConsumptionView.applicationContext ?: return
            val activity = this@ConsumptionView.activity ?: return
            val screenWidth = activity.getScreenDimensions()
            val largestFontSize =
                getLargestFontSize(
                    consumptionViewData,
                    applicationContext,
                    screenWidth
                )

            setUnitPosition(
                consumptionViewData,
                applicationContext,
                largestFontSize
            )

            // Hidden first, then shown again below only when its condition holds.
            binding.consumptionComparison.invisible()
            binding.consumptionCounterUnit.text = consumptionViewData.COPI.unit
            binding.consumptionPriceButton.visibleIf(consumptionViewData.isConsumptionPriceButtonShown)
            binding.consumptionCounterUnit.visibleIf(
                !consumptionViewData.isConsumptionPriceButtonShown &&
                    consumptionViewData.COPI.isConsumptionAmountShown
            )
            binding.consumptionAmount.visibleIf(consumptionViewData.COPI.isConsumptionAmountShown)
            // && binds tighter than ||, so the text shows when comparing by year outside hourly
            // data, or for daily data while the price type is not DKK and the fuel is not gas.
            // Example: daily gas without year compare stays hidden.
            binding.consumptionComparison.visibleIf(
                (
                    consumptionViewData.compareByYear &&
                        consumptionViewData.type != ConsumptionIntervalType.HOURLY
                    ) ||
                    consumptionViewData.type == ConsumptionIntervalType.DAILY &&
                    Store.currentState().selectedConsumptionPriceType != ConsumptionPriceType.DKK &&
                    Store.currentState().selectedFuelType != EnergyType.GAS
            )
            binding.consumptionTitle.setText(
                consumptionViewData.COPI.currentConsumptionPrefix,
                "andel_regular_16px_alabaster_off_white.css",
                isImportantForAccessibility = false
            )

            // Speaks the announcement now and keeps it as the header's description for later
            // focus.
            accessibilityManager.announceForAccessibility(consumptionViewData.accessibilityAnnouncement)
            binding.consumptionHeaderContainer.contentDescription = consumptionViewData.accessibilityAnnouncement
        }
    }

    /**
     * The secondary constructor stores the toggled state in isChecked before touching the switch,
     * so the accessibility delegate reads the rendered value.
     */
    inner class YearComparison() {
        constructor(viewData: DataViewData.CompareViewData, consumptionButtonCompareWithPreviousYear: String) : this() {
            isChecked = viewData.toggled
            toggleVisibility(viewData.visible, viewData.enabled, viewData.resolution)
            toggleChecked(viewData.toggled)
            binding.consumptionCompareYearText.text = consumptionButtonCompareWithPreviousYear
        }

        /**
         * Hides, disables and unchecks the switch.
         */
        fun reset() {
            toggleVisibility(
                isVisible = false,
                isEnabled = false,
                resolution = ConsumptionIntervalType.UNKNOWN
            )
            toggleChecked(false)
        }

        /**
         * Opacity is reset to 1 first. A hidden or already visible switch is only dimmed when
         * disabled; a switch appearing for the first time fades in to 1 when enabled or 0.3 when
         * disabled. Visibility and enabled state are applied last in every case.
         */
        private fun toggleVisibility(isVisible: Boolean, isEnabled: Boolean, resolution: ConsumptionIntervalType) {
            binding.consumptionCompareYearSwitch.alpha = 1f
            binding.consumptionCompareYearText.alpha = 1f

            if (!isVisible || binding.consumptionCompareYearSwitch.isVisible()) {
                if (!isEnabled) {
                    binding.consumptionCompareYearSwitch.setSemiTransparentIf(!isEnabled)
                    binding.consumptionCompareYearText.setSemiTransparentIf(!isEnabled)
                }
            } else {
                val alpha = if (isEnabled) 1f else 0.3f
                binding.consumptionCompareYearSwitch.fadeInUp(duration, endAlpha = alpha)
                    .setStartDelay(getDelayForLevel(YEAR_COMPARE_LEVEL))
                binding.consumptionCompareYearText.fadeInUp(duration, endAlpha = alpha)
                    .setStartDelay(getDelayForLevel(YEAR_COMPARE_LEVEL))
            }

            binding.consumptionCompareYearSwitch.visibleIf(isVisible)
            binding.consumptionCompareYearText.visibleIf(isVisible)

            binding.consumptionCompareYearSwitch.isEnabled = isEnabled
        }

        /**
         * Writes only when the state differs; a real change fires the listener from
         * setupCheckedChangeListeners, which sends CompareYearCheckChanged to the view model.
         */
        private fun toggleChecked(isChecked: Boolean) {
            if (binding.consumptionCompareYearSwitch.isChecked != isChecked) {
                binding.consumptionCompareYearSwitch.isChecked = isChecked
            }
        }
    }
}
