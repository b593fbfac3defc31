/*
 * Shows a snapping horizontal CO2 chart whose selected bar drives a header, a percentage counter,
 * an energy-mix row and an optional price bubble, with a banner list below. onViewBound sets up
 * the three recycler views and pushes the user-input streams into viewModel.input. Everything the
 * screen draws comes back through handleEvent. When the chart settles on a bar,
 * onSnapPositionChange sends that position to the view model, and the OnSnapPositionChange output
 * refills the header, counter and chart and fades views in at staged delays. getAllChartItems
 * pairs each chart item with its on-screen holder for the price-dot and price-bubble code.
 */
package com.zaldeto.zaldeto.screens.saveco2

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.base.StatusBarColor
import com.zaldeto.zaldeto.customviews.ConsumptionCounter
import com.zaldeto.zaldeto.customviews.PreCachingLayoutManager
import com.zaldeto.zaldeto.databinding.ItemSaveCo2Binding
import com.zaldeto.zaldeto.databinding.SaveCo2Binding
import com.zaldeto.zaldeto.managers.BannerManager
import com.zaldeto.zaldeto.screens.consumption.OnSnapPositionChangeListener
import com.zaldeto.zaldeto.screens.consumption.SnapOnScrollListener
import com.zaldeto.zaldeto.screens.consumption.attachSnapHelperWithListener
import com.zaldeto.zaldeto.util.addArrow
import com.zaldeto.zaldeto.util.checkedChanges
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.zaldeto.zaldeto.util.fadeInUp
import com.zaldeto.zaldeto.util.fadeInUpIfInvisible
import com.zaldeto.zaldeto.util.getDelayForLevel
import com.jakewharton.rxbinding4.view.clicks
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.GroupieViewHolder
import dk.adaptmobile.amkotlinutil.extensions.dpToPixels
import dk.adaptmobile.amkotlinutil.extensions.afterLatestMeasured
import dk.adaptmobile.amkotlinutil.extensions.visible
import dk.adaptmobile.amkotlinutil.extensions.visibleIf
import org.koin.mp.KoinPlatformTools

/**
 * Acts as the snap listener of its own chart, so chart scrolling reaches the view model through
 * onSnapPositionChange.
 */
@StatusBarColor(colorInt = R.color.sea_green)
class SaveCo2View : BaseView<SaveCo2Binding, SaveCo2ViewModel>(SaveCo2ViewClosure), OnSnapPositionChangeListener {

    /**
     * Assigned only in setupSaveCo2Chart, so that setup must run before anything reads this field.
     */
    private lateinit var saveCo2LayoutManager: LinearLayoutManager
    private val saveCo2ChartAdapter = GroupieAdapter()
    private val energyDistributionAdapter = GroupieAdapter()
    private val bannerAdapter = GroupieAdapter()
    /**
     * Resolved from Koin on first access, which is the setBannerNavigation call in onViewBound.
     */
    private val bannerManager: BannerManager by lazy(
        KoinPlatformTools.defaultLazyMode(),
        SaveCo2ViewSpecialInlinedInjectDefaultClosure(this, null, null)
    )

    override fun setViewModel() = SaveCo2ViewModel()

    override fun onViewBound(view: View, activity: Activity) {
        setupSaveCo2Chart(activity)
        setupEnergyDistributionRecyclerView()
        setupBannerRecyclerView()
        // Banner taps are routed through the view model's routing rather than handled here.
        bannerManager.setBannerNavigation(viewModel.routing)

        // The click and switch streams are bundled into one Events input and sent once per
        // binding; the view model subscribes to them from there.
        viewModel.input.onNext(
            SaveCo2ViewModel.Input.Events(
                binding.saveCo2AddressPicker.clicks(),
                binding.priceSwitch.checkedChanges(),
                binding.explanationButton.clicks()
            )
        )

        // A click announced by accessibility services on the switch is reported as its own input.
        // The view model can then answer with OnAccessibilityPriceSwitchClicks, which sets the
        // checked state and the spoken description together.
        binding.priceSwitch.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
                super.onInitializeAccessibilityEvent(host, event)
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    viewModel.input.onNext(SaveCo2ViewModel.Input.OnAccessibilityPriceSwitchChanges)
                }
            }
        }
    }

    private fun setupSaveCo2Chart(activity: Activity) {
        saveCo2LayoutManager = PreCachingLayoutManager(activity, 0, 0, true)
        saveCo2LayoutManager.stackFromEnd = false
        with(binding.saveCo2RecyclerView) {
            setHasFixedSize(true)
            adapter = saveCo2ChartAdapter
            layoutManager = saveCo2LayoutManager
            // With no item animator, the rebinds caused by updateAsync swap bars in place instead
            // of cross-fading, so the price-dot animation is not overlaid by a default change
            // animation.
            itemAnimator = null
            // The chart reports its snapped position back to this view through
            // onSnapPositionChange, using the NOTIFY_ON_SCROLL_STATE_IDLE behaviour.
            attachSnapHelperWithListener(
                LinearSnapHelper(),
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                this@SaveCo2View
            )
            afterLatestMeasured(SaveCo2ViewSetupSaveCo2ChartClosure2x1)
        }
    }

    private fun setupEnergyDistributionRecyclerView() {
        with(binding.energyDistributionRecyclerView) {
            adapter = energyDistributionAdapter
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    private fun setupBannerRecyclerView() {
        with(binding.bannerRecyclerView) {
            adapter = bannerAdapter
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        }
    }

    override fun handleEvent(output: BaseViewModel.IOutput) {
        when (output) {
            is SaveCo2ViewModel.Output.ShowSaveCo2Page -> {
                // The first fill builds items without the price flag; updateSaveCo2Chart rebuilds
                // them with isWithPrice later.
                val saveCo2ItemList = output.viewData.saveCo2ItemViewData.mapIndexed { index, saveCo2ItemViewData ->
                    SaveCo2Item(
                        saveCo2ItemViewData,
                        index
                    )
                }
                // The scroll waits for the diff to finish, so the target index exists in the
                // adapter. When the chart settles, the snap listener reports the position, which
                // leads to the OnSnapPositionChange handling below.
                saveCo2ChartAdapter.updateAsync(saveCo2ItemList) {
                    binding.saveCo2RecyclerView.smoothScrollToPosition(output.viewData.scrollToPositionIndex)
                }
                binding.priceSwitch.contentDescription = output.viewData.priceSwitchAccessibilityText
                binding.unit.text = output.viewData.initialUnitText
                binding.priceSwitchText.text = output.viewData.priceSwitchText
                binding.explanationButton.text = output.viewData.explanationButtonText.addArrow()
                val bindableBannerItems = bannerManager.getBindableBannerItems(output.viewData.bannerItems)
                bannerAdapter.updateAsync(bindableBannerItems)
            }
            is SaveCo2ViewModel.Output.OnPriceSwitchCheckedChanges -> {
                // The chart is rebuilt only from the animation-end callback, so the dots animate
                // on the old holders before their bars are replaced.
                animatePriceDots(output.isEnabled) {
                    updateSaveCo2Chart(output.saveCo2ViewDataList, output.position)
                }
            }
            is SaveCo2ViewModel.Output.OnSnapPositionChange -> applicationContext?.let { context ->
                binding.saveCo2Header.setText(
                    output.saveCo2ViewDataList.saveCo2ItemViewData[output.position].headerText,
                    "andel_regular_16px_alabaster_off_white.css",
                    0,
                    false
                )
                binding.saveCo2HeaderContentDescriptionContainer.contentDescription =
                    output.saveCo2ViewDataList.saveCo2ItemViewData[output.position].headerContentDescription
                // The unit is placed before the counter is updated, so its x comes from the width
                // of the new value rather than the one still showing.
                setSaveCo2PercentageUnitX(
                    output.saveCo2ViewDataList.saveCo2ItemViewData[output.position].percentageText.toFloat(),
                    context
                )
                binding.saveCo2Percentage.updateAmount(
                    output.saveCo2ViewDataList.saveCo2ItemViewData[output.position].percentageText,
                    true,
                    R.color.alabaster_off_white,
                    ConsumptionCounter.CounterType.SAVE_CO2
                )
                // Delay levels stage the entrance: header and unit at 1, chart and counter at 2,
                // switch at 3, explanation button and energy row at 4, banners at 5.
                binding.saveCo2PercentageUnit.fadeInUp(FADE_IN_DURATION, null, 1f).setStartDelay(getDelayForLevel(1))
                binding.saveCo2Header.fadeInUp(FADE_IN_DURATION, null, 1f).setStartDelay(getDelayForLevel(1))
                // The axis lines are measured against the chart's height, so they are animated
                // only after the chart's fade ends.
                binding.saveCo2RecyclerView.fadeInIfInvisible(FADE_IN_DURATION).withEndAction {
                    animateGraphAxis()
                }.setStartDelay(getDelayForLevel(2))
                binding.selectedView.fadeInUpIfInvisible(FADE_IN_DURATION).setStartDelay(getDelayForLevel(2))
                binding.saveCo2Percentage.fadeInUp(FADE_IN_DURATION, null, 1f).setStartDelay(getDelayForLevel(2))
                binding.priceSwitchText.fadeInUpIfInvisible(FADE_IN_DURATION).setStartDelay(getDelayForLevel(3))
                binding.priceSwitch.fadeInUpIfInvisible(FADE_IN_DURATION).setStartDelay(getDelayForLevel(3))
                binding.explanationButton.fadeInUpIfInvisible(FADE_IN_DURATION).setStartDelay(getDelayForLevel(4))
                binding.bannerRecyclerView.fadeInIfInvisible(FADE_IN_DURATION).setStartDelay(getDelayForLevel(5))
                updateSaveCo2Chart(output.saveCo2ViewDataList, output.position)
                showEnergyDistributionRow(output.saveCo2ViewDataList, output.position)
            }
            is SaveCo2ViewModel.Output.OnAccessibilityPriceSwitchClicks -> {
                binding.priceSwitch.isChecked = output.isEnabled
                binding.priceSwitch.contentDescription = output.accessibilityText
            }
        }
    }

    /**
     * The unit's x is the counter text width plus 24 dp of start margin and 8 dp of gap. Example:
     * a width of 120 px at density 2 gives 120 + 48 + 16 = 184 px.
     */
    private fun setSaveCo2PercentageUnitX(percentage: Float, context: Context) {
        val percentageTextWidth = binding.saveCo2Percentage.getStaticWidth(
            percentage,
            context,
            50f,
            ConsumptionCounter.CounterType.SAVE_CO2
        )
        binding.saveCo2PercentageUnit.x =
            (percentageTextWidth +
                START_MARGIN_IN_DP.dpToPixels(context) +
                MARGIN_BETWEEN_AMOUNT_AND_UNIT_IN_DP.dpToPixels(context)).toFloat()
    }

    /**
     * Each line and its label move up by the same fraction of the chart height, so a label stays
     * level with its line. The 0 % line is never translated; it and its label only become visible
     * once the 100 % label starts moving.
     */
    private fun animateGraphAxis() {
        binding.unit.animateTranslationYByPercentage(1.25f) {
            binding.unit.visible()
        }
        binding.percentLine100.animateTranslationYByPercentage(1f) {
            binding.percentLine100.visible()
        }
        binding.percentLine75.animateTranslationYByPercentage(0.75f) {
            binding.percentLine75.visible()
        }
        binding.percentLine50.animateTranslationYByPercentage(0.5f) {
            binding.percentLine50.visible()
        }
        binding.percentLine25.animateTranslationYByPercentage(0.25f) {
            binding.percentLine25.visible()
        }
        binding.percentLine25Number.animateTranslationYByPercentage(0.25f) {
            binding.percentLine25Number.visible()
        }
        binding.percentLine50Number.animateTranslationYByPercentage(0.5f) {
            binding.percentLine50Number.visible()
        }
        binding.percentLine75Number.animateTranslationYByPercentage(0.75f) {
            binding.percentLine75Number.visible()
        }
        binding.percentLine100Number.animateTranslationYByPercentage(1f) {
            binding.percentLine100Number.visible()
            binding.percentLine0.visible()
            binding.percentLine0Number.visible()
        }
    }

    /**
     * Moves the view to an absolute translationY (not a relative offset), so repeated calls land
     * in the same place. The view is shown from the start action, and the move lasts 400 ms.
     */
    private fun View.animateTranslationYByPercentage(
        percentage: Float,
        onStartAction: () -> Unit = SaveCo2ViewAnimateTranslationYByPercentageClosure
    ) {
        // A negative offset moves the view up by the chart height less 30 dp. Example: height 600
        // px at density 2 gives -600 + 60 = -540, and a percentage of 0.75 gives -405 px.
        val heightOfRecyclerViewMinusMargin =
            -binding.saveCo2RecyclerView.height + INDICATOR_LINE_MARGIN_IN_DP.dpToPixels(applicationContext)
        animate().translationY(heightOfRecyclerViewMinusMargin * percentage)
            .withStartAction(onStartAction)
            .setDuration(400)
            .start()
    }

    /**
     * Only items with a bound on-screen holder are animated, and onAnimationEnd reaches
     * animatePriceDot only through them. If no holder is bound, onAnimationEnd is never passed on
     * and the chart is not rebuilt by this call.
     */
    private fun animatePriceDots(isEnabled: Boolean, onAnimationEnd: () -> Unit) {
        for ((holder, item) in getAllChartItems()) {
            holder?.binding?.let { binding ->
                item.animatePriceDot(isEnabled, binding, SaveCo2ViewAnimatePriceDotsClosure1x1x1(onAnimationEnd))
            }
        }
    }

    override fun onSnapPositionChange(position: Int) {
        viewModel.input.onNext(SaveCo2ViewModel.Input.OnSnapPositionChange(position))
    }

    /**
     * Replaces the card row with the energy types of the bar at position; the position must be a
     * valid index into saveCo2ItemViewData.
     */
    private fun showEnergyDistributionRow(saveCo2ViewDataList: SaveCo2ViewData, position: Int) {
        energyDistributionAdapter.updateAsync(
            saveCo2ViewDataList.saveCo2ItemViewData[position].energyTypeList.map {
                GreenEnergyCardItem(it)
            }
        )
        binding.energyDistributionRecyclerView.fadeInUpIfInvisible(FADE_IN_DURATION)
            .setStartDelay(getDelayForLevel(4))
    }

    private fun updateSaveCo2Chart(saveCo2ViewData: SaveCo2ViewData, position: Int) {
        saveCo2ChartAdapter.updateAsync(saveCo2ViewData.saveCo2ItemViewData.mapIndexed { saveCo2ViewDataIndex, saveCo2ItemViewData ->
            SaveCo2Item(
                saveCo2ItemViewData,
                saveCo2ViewDataIndex,
                saveCo2ViewData.isWithPrice
            )
        }) {
            // These run after the diff has been applied, so the price views switch together with
            // the rebuilt bars and the dot is read from the current holder.
            binding.priceTextContainer.visibleIf(saveCo2ViewData.isWithPrice)
            binding.priceContainerArrow.visibleIf(saveCo2ViewData.isWithPrice)
            if (saveCo2ViewData.isWithPrice) {
                showPriceText(position)
                binding.priceText.text = saveCo2ViewData.saveCo2ItemViewData[position].cost
            }
        }
    }

    /**
     * Puts the bottom of the price bubble, and the top of its arrow, on the dot's y. Example:
     * chart y 200, dot y 150 and bubble height 40 give bubble y 310 and arrow y 350. If the bar at
     * position has no bound holder, nothing moves and the bubble keeps its earlier position.
     */
    private fun showPriceText(position: Int) {
        val viewHolder = getAllChartItems()[position].first?.binding ?: return
        val y = getAllChartItems()[position].second.getPriceDotY(viewHolder)
        binding.priceTextContainer.y = binding.saveCo2RecyclerView.y + y - binding.priceTextContainer.height
        binding.priceContainerArrow.y = binding.saveCo2RecyclerView.y + y
    }

    /**
     * Returns one pair per adapter item in adapter order, so list index equals adapter position.
     * The holder is null for items not currently laid out, and the list is empty when the view is
     * not attached.
     */
    private fun getAllChartItems(): List<Pair<GroupieViewHolder<ItemSaveCo2Binding>?, SaveCo2Item>> {
        val itemList = mutableListOf<Pair<GroupieViewHolder<ItemSaveCo2Binding>?, SaveCo2Item>>()
        if (!isAttached) return itemList

        val recyclerView = binding.saveCo2RecyclerView ?: return itemList

        // Keyed by adapter position, because RecyclerView child indices only count the views
        // currently on screen.
        val visibilityMap = mutableMapOf<Int, GroupieViewHolder<ItemSaveCo2Binding>>()

        for (index in 0 until recyclerView.childCount) {
            val viewPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(index))
            val viewHolder =
                recyclerView.findViewHolderForAdapterPosition(viewPosition) as? GroupieViewHolder<ItemSaveCo2Binding>
            viewHolder?.let { visibilityMap[viewPosition] = it }
        }

        for (index in 0 until saveCo2ChartAdapter.itemCount) {
            // The cast relies on this adapter being filled only with SaveCo2Item, as both fill
            // paths in this view do.
            val item = saveCo2ChartAdapter.getItem(index) as SaveCo2Item

            // First visible item position on screen (not used further)
            val firstVisibleItemPosition =
                (recyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition()
            val viewHolder = visibilityMap[index]
            itemList.add(viewHolder to item)
        }
        return itemList
    }

    companion object {
        /**
         * Margins in dp, converted to pixels at use.
         */
        const val START_MARGIN_IN_DP = 24
        const val MARGIN_BETWEEN_AMOUNT_AND_UNIT_IN_DP = 8
        const val INDICATOR_LINE_MARGIN_IN_DP = 30
        /**
         * Fade duration in milliseconds for every staged fade-in on this screen.
         */
        const val FADE_IN_DURATION = 100L
    }
}
