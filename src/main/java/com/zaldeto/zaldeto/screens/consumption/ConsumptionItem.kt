/*
 * Binds one bar of the consumption chart into a ConsumptionAdapter view holder. onBind sizes the
 * container, scales the consumption and forecast bars against maxBarHeight, colours them by the
 * selected flag, places the previous-year marker and sets the x-axis label. setSelected recolours
 * an already bound holder without a full rebind, while getId and getContentHash give the adapter
 * an identity and change key.
 */
package com.zaldeto.zaldeto.screens.consumption

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.model.types.ConsumptionIntervalType
import com.zaldeto.zaldeto.screens.consumption.chart.AdapterItem
import com.zaldeto.zaldeto.screens.consumption.chart.ConsumptionAdapter
import com.zaldeto.zaldeto.util.isEven
import dk.adaptmobile.amkotlinutil.extensions.format
import dk.adaptmobile.amkotlinutil.extensions.invisible
import dk.adaptmobile.amkotlinutil.extensions.setHeight
import dk.adaptmobile.amkotlinutil.extensions.setWidth
import dk.adaptmobile.amkotlinutil.extensions.setbackgroundColorResource
import dk.adaptmobile.amkotlinutil.extensions.visible
import dk.adaptmobile.amkotlinutil.extensions.visibleIf

/**
 * maxBarHeight is the pixel height that a percentage of 1.0 maps to; width is applied to the item
 * container on every bind.
 */
class ConsumptionItem(val consumption: ConsumptionViewData,
                      val compareByYear: Boolean,
                      private val type: ConsumptionIntervalType,
                      val maxBarHeight: Float,
                      private val width: Int,
                      private val selected: Boolean,
) : AdapterItem {

    companion object {
        const val consumptionSelectedColor = R.color.blue_ribbon
        const val consumptionUnselectedColor = R.color.jordy_blue

        const val priceSelectedColor = R.color.jordy_blue
        const val priceUnselectedColor = R.color.tropical_blue
    }

    override fun onBind(holder: ConsumptionAdapter.ViewHolder, position: Int) {
        // Cleared first because odd hourly positions never set a label, so a recycled holder would
        // otherwise keep an earlier one.
        holder.binding.consumptionChartText.text = null
        holder.binding.consumptionChartItemContainer.setWidth(width)

        // Scale the height of the chart components.
        val factor = if (consumption.COPI.consumptionPercent in 0.0..1.0) consumption.COPI.consumptionPercent else 1.0
        // Percentages outside 0..1 are drawn at full height, e.g. 0.4 with maxBarHeight 200 gives
        // an 80 px bar, while 1.3 gives 200 px.
        val factor2 = if (consumption.COPI.expectedConsumptionPercentage in 0.0..1.0) consumption.COPI.expectedConsumptionPercentage else 1.0
        holder.binding.consumptionChartLine.setHeight((factor * maxBarHeight).toInt())
        holder.binding.consumptionForcastChartLine.setHeight((factor2 * maxBarHeight).toInt())

        // Selected items use the darker colour pair; setSelected applies the same pairs when
        // selection changes after binding.
        if (selected) {
            holder.binding.priceSegmentView.setData(consumption.priceData, R.color.jordy_blue)
            holder.binding.consumptionChartLine.setbackgroundColorResource(R.color.blue_ribbon)
        } else {
            holder.binding.priceSegmentView.setData(consumption.priceData, R.color.tropical_blue)
            holder.binding.consumptionChartLine.setbackgroundColorResource(R.color.jordy_blue)
        }

        handlePreviousYearComparision(compareByYear, holder)

        when (type) {
            // Only every second time label is shown.
            ConsumptionIntervalType.HOURLY -> {
                // Only even positions such as 0, 2 and 4 get a label, but the midnight line is
                // toggled for every hourly item.
                if (position.isEven()) {
                    holder.binding.consumptionChartText.text = consumption.COPI.xAxisLabel
                }
                holder.binding.consumptionChartMidnightLine.visibleIf(consumption.COPI.xAxisLabel == "00:00")
            }
            else -> holder.binding.consumptionChartText.text = consumption.COPI.xAxisLabel
        }

        holder.binding.consumptionChartLine.visible()
    }

    // Shows the price segment when visible; otherwise clears it and covers it with the blocking view.
    private fun handlePriceComparision(visible: Boolean, viewHolder: ConsumptionAdapter.ViewHolder) {
        // When shown, the blocking view moves up by the price segment's height and is hidden, and
        // the segment gets the price data; otherwise the segment is cleared and covered.
        viewHolder.binding.priceSegmentBlockingView.translationY = when (visible) {
            false -> 0f
            true -> -viewHolder.binding.priceSegmentView.height.toFloat()
        }
        viewHolder.binding.priceSegmentBlockingView.visibleIf(!visible)
        viewHolder.binding.priceSegmentView.setData(if (visible) consumption.priceData else null, R.color.tropical_blue)
    }

    // This function make the marker visible and move it to the position
    private fun handlePreviousYearComparision(visible: Boolean, viewHolder: ConsumptionAdapter.ViewHolder) {
        val consumptionDiamondHeight = consumption.COPI.consumptionPreviousPercent * maxBarHeight
        // A zero height hides the marker even when the comparison is on, and returns before any
        // translation is set.
        if (consumptionDiamondHeight == 0.0) {
            viewHolder.binding.consumptionChartDiamond.invisible()
            return
        }
        viewHolder.binding.consumptionChartDiamond.visibleIf(visible)
        // Negative translation lifts the marker from the bar's base, e.g. 0.5 of 200 moves it up
        // 100 px.
        viewHolder.binding.consumptionChartDiamond.translationY = -consumptionDiamondHeight.toFloat()
    }

    override fun getId(): Long {
        // The period start in milliseconds serves as the item id.
        return consumption.start.time
    }

    override fun getContentHash(): String {
        // Only the start, the comparison flag and current consumption feed this key, so a change
        // limited to selection or bar height leaves it unchanged.
        return consumption.start.format("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'") + compareByYear + consumption.COPI.currentConsumption
    }

    fun setSelected(viewHolder: ConsumptionAdapter.ViewHolder?, selected: Boolean) {
        if (selected) {
            viewHolder?.binding?.priceSegmentView?.changeColor(R.color.jordy_blue)
            viewHolder?.binding?.consumptionChartLine?.setbackgroundColorResource(R.color.blue_ribbon)
        } else {
            viewHolder?.binding?.priceSegmentView?.changeColor(R.color.tropical_blue)
            viewHolder?.binding?.consumptionChartLine?.setbackgroundColorResource(R.color.jordy_blue)
        }
    }
}
