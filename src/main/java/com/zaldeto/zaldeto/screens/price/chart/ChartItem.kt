/*
 * Renders one bar of the price chart as a Groupie list item, holding two ChartSegmentView bars
 * (prices with and without transport), an optional average-price line and two sliding cover views.
 * bind draws the whole state from the constructor flags. showTransport, animateChart and
 * setSelected change that state later and animate or repaint the bound views when a holder is
 * given. Each of them stores its flag before checking for a null holder, so a later rebind
 * reproduces the new state without animation. The four colours are fixed at construction from the
 * price certainty.
 */
package com.zaldeto.zaldeto.screens.price.chart

import android.view.View
import androidx.annotation.ColorRes
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ViewItemPriceChartBinding
import com.zaldeto.zaldeto.model.network.price.PricePageResponse
import com.zaldeto.zaldeto.screens.price.PriceViewData
import com.zaldeto.zaldeto.util.context
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import dk.adaptmobile.amkotlinutil.extensions.afterLatestMeasured
import dk.adaptmobile.amkotlinutil.extensions.dpToPixels
import dk.adaptmobile.amkotlinutil.extensions.gone
import dk.adaptmobile.amkotlinutil.extensions.visible

class ChartItem(
    private val chartData: PriceViewData.ChartItem,
    var showTransport: Boolean,
    var initial: Boolean,
    private var selected: Boolean,
    private val isAverageLineShown: Boolean,
    private val uniqueId: Long,
) :
    BindableItem<ViewItemPriceChartBinding>() {

    /**
     * Forecast prices use the same alto/gray resources whether selected or not, so for a FORECAST
     * item selection does not change the bar colours; every other certainty uses the blue shades
     * below.
     */
    private val withTransportSelectedColor: Int = when (chartData.priceCertainty) {
        PricePageResponse.PriceCertainty.FORECAST -> FORECAST_WITH_TRANSPORT_SELECTED_COLOR
        else -> WITH_TRANSPORT_SELECTED_COLOR
    }

    private val withoutTransportSelectedColor: Int = when (chartData.priceCertainty) {
        PricePageResponse.PriceCertainty.FORECAST -> FORECAST_WITHOUT_TRANSPORT_SELECTED_COLOR
        else -> WITHOUT_TRANSPORT_SELECTED_COLOR
    }

    private val withTransportUnselectedColor: Int = when (chartData.priceCertainty) {
        PricePageResponse.PriceCertainty.FORECAST -> FORECAST_WITH_TRANSPORT_UNSELECTED_COLOR
        else -> WITH_TRANSPORT_UNSELECTED_COLOR
    }

    private val withoutTransportUnselectedColor: Int = when (chartData.priceCertainty) {
        PricePageResponse.PriceCertainty.FORECAST -> FORECAST_WITHOUT_TRANSPORT_UNSELECTED_COLOR
        else -> WITHOUT_TRANSPORT_UNSELECTED_COLOR
    }

    override fun getLayout(): Int = R.layout.view_item_price_chart

    override fun initializeViewBinding(view: View): ViewItemPriceChartBinding =
        ViewItemPriceChartBinding.bind(view)

    override fun bind(viewHolder: ViewItemPriceChartBinding, position: Int) {
        // The hour label always comes from the including-transport series, even while transport is
        // hidden.
        val pointData = chartData.includingTransport.currentPoint

        viewHolder.savingTipHourLabel.text = pointData.xLabel

        // The cover's offset depends on its own height, so it is set inside afterLatestMeasured;
        // showTransport true moves it up by its full height, false leaves it at 0 over its layout
        // position.
        viewHolder.withTransportChartBlockingView.afterLatestMeasured {
            viewHolder.withTransportChartBlockingView.translationY = if (showTransport) {
                -viewHolder.withTransportChartBlockingView.height.toFloat()
            } else {
                0f
            }
        }

        // Same colour choice as setSelected, repeated so a recycled view gets the colours for this
        // item's current selected flag.
        if (selected) {
            viewHolder.withTransportChart.setData(
                chartData = chartData.includingTransport,
                colorRes = withTransportSelectedColor
            )
            viewHolder.withoutTransportChart.setData(
                chartData = chartData.excludingTransport,
                colorRes = withoutTransportSelectedColor
            )
        } else {
            viewHolder.withTransportChart.setData(
                chartData = chartData.includingTransport,
                colorRes = withTransportUnselectedColor
            )
            viewHolder.withoutTransportChart.setData(
                chartData = chartData.excludingTransport,
                colorRes = withoutTransportUnselectedColor
            )
        }

        if (isAverageLineShown) {
            updateAvgLine(viewHolder, false)
        } else {
            // Cancelling first stops an average-line animation started earlier by showTransport on
            // this view from still moving the hidden line.
            viewHolder.priceChartAverageLine.animate().cancel()
            viewHolder.priceChartAverageLine.clearAnimation()
            viewHolder.priceChartAverageLine.gone()
        }

        // The opposite of the transport cover: initial keeps this cover at 0; otherwise it starts
        // already raised by its height, the end position animateChart leaves.
        viewHolder.chartBlockingView.afterLatestMeasured {
            viewHolder.chartBlockingView.translationY = if (initial) {
                0f
            } else {
                -viewHolder.chartBlockingView.height.toFloat()
            }
        }
    }

    /**
     * Places the average line against whichever series showTransport selects, so the scale uses
     * that series' min and max. Example: root height 236 px, density 1 (36 dp = 36 px), min 0, max
     * 10, avg 5, line height 2 px: hCorrected 200, 20 px per unit, ypos = -100 - 12 + 2 = -110.
     */
    private fun updateAvgLine(viewHolder: ViewItemPriceChartBinding, shouldAnimate: Boolean) {
        val chartStats = when (showTransport) {
            true -> chartData.includingTransport
            false -> chartData.excludingTransport
        }

        val avg = chartStats.currentPoint.avgPrice

        viewHolder.root.afterLatestMeasured {
            // A null average leaves the line with its previous visibility and translation.
            if (avg == null) return@afterLatestMeasured

            val avgCorrected = (avg - chartStats.minPrice)
            val diffCorrected = (chartStats.maxPrice - chartStats.minPrice)

            // The 36 dp is taken off the item height, so the price range maps onto the remaining
            // height only.
            val padding = 36.dpToPixels(viewHolder.context)
            val hCorrected = viewHolder.root.height - padding
            val avgRelativePrice = hCorrected / diffCorrected

            //For some reason we need to also consider adding padding here
            val ypos = -(avgRelativePrice * avgCorrected) - CHART_AVG_BOTTOM_PADDING.dpToPixels(viewHolder.context) + viewHolder.priceChartAverageLine.height
            viewHolder.priceChartAverageLine.visible()

            // Cancelling before setting a new target keeps an older animation from overriding this
            // position.
            viewHolder.priceChartAverageLine.animate().cancel()
            viewHolder.priceChartAverageLine.clearAnimation()
            if (shouldAnimate) {
                // Animated moves run 1000 ms; bind passes false so a rebind snaps straight to the
                // position.
                viewHolder.priceChartAverageLine.animate().translationY(ypos)
                    .setDuration(1000L)
            } else {
                viewHolder.priceChartAverageLine.translationY = ypos
            }
        }
    }

    /**
     * Stores the new flag first so later bind calls match it; with a null holder nothing is
     * animated.
     */
    fun showTransport(
        viewHolder: GroupieViewHolder<ViewItemPriceChartBinding>?,
        showTransport: Boolean
    ) {
        this.showTransport = showTransport

        if (viewHolder == null) return

        if (isAverageLineShown) {
            updateAvgLine(viewHolder.binding, true)
        }

        // Example: with a 300 px cover, showing transport slides it from 0 to -300 and hiding
        // slides it from -300 to 0. The cover is first snapped to the start value, so the slide
        // always runs the full distance whatever its current offset.
        val offScreenY = -viewHolder.binding.withTransportChartBlockingView.height.toFloat()

        var end = 0f
        var start = 0f

        if (showTransport) {
            end = offScreenY
        } else if (!showTransport) {
            start = offScreenY
        }

        viewHolder.binding.withTransportChartBlockingView.translationY = start

        viewHolder.binding.withTransportChartBlockingView.animate()
            .translationY(end)
            .setDuration(2000L)
            .setInterpolator(FastOutSlowInInterpolator())
            .start()
    }

    /**
     * Clears initial before the null check, so a later bind places the cover already raised; with
     * a holder it slides the cover up by its height over 2000 ms.
     */
    fun animateChart(viewHolder: GroupieViewHolder<ViewItemPriceChartBinding>?) {
        this.initial = false

        if (viewHolder == null) return

        val offScreenY = -viewHolder.binding.chartBlockingView.height.toFloat()

        viewHolder.binding.chartBlockingView.animate()
            .translationY(offScreenY)
            .setDuration(2000L)
            .setInterpolator(FastOutSlowInInterpolator())
            .start()
    }

    /**
     * Groupie uses this id to match the item across list updates, so uniqueId should differ
     * between items shown together.
     */
    override fun getId(): Long = uniqueId

    /**
     * Only repaints the two bars; the average line and covers are untouched. With a null holder
     * the flag is just stored and applied at the next bind.
     */
    fun setSelected(viewHolder: GroupieViewHolder<ViewItemPriceChartBinding>?, selected: Boolean) {
        this.selected = selected

        if (selected) {
            viewHolder?.binding?.withTransportChart?.setData(
                chartData = chartData.includingTransport,
                colorRes = withTransportSelectedColor
            )
            viewHolder?.binding?.withoutTransportChart?.setData(
                chartData = chartData.excludingTransport,
                colorRes = withoutTransportSelectedColor
            )
        } else {
            viewHolder?.binding?.withTransportChart?.setData(
                chartData = chartData.includingTransport,
                colorRes = withTransportUnselectedColor
            )
            viewHolder?.binding?.withoutTransportChart?.setData(
                chartData = chartData.excludingTransport,
                colorRes = withoutTransportUnselectedColor
            )
        }
    }

    companion object {
        /**
         * Colour resource ids passed to ChartSegmentView.setData, which resolves them through
         * ContextCompat.
         */
        @ColorRes
        const val FORECAST_WITH_TRANSPORT_SELECTED_COLOR = R.color.alto

        @ColorRes
        const val FORECAST_WITHOUT_TRANSPORT_SELECTED_COLOR = R.color.gray

        @ColorRes
        const val FORECAST_WITH_TRANSPORT_UNSELECTED_COLOR = R.color.alto

        @ColorRes
        const val FORECAST_WITHOUT_TRANSPORT_UNSELECTED_COLOR = R.color.gray

        @ColorRes
        const val WITH_TRANSPORT_SELECTED_COLOR = R.color.jordy_blue

        @ColorRes
        const val WITHOUT_TRANSPORT_SELECTED_COLOR = R.color.blue_ribbon

        @ColorRes
        const val WITH_TRANSPORT_UNSELECTED_COLOR = R.color.tropical_blue

        @ColorRes
        const val WITHOUT_TRANSPORT_UNSELECTED_COLOR = R.color.jordy_blue

        /**
         * In dp, converted per device in updateAvgLine and subtracted from the average line's
         * position.
         */
        const val CHART_AVG_BOTTOM_PADDING = 12
    }
}
