/*
 * Drives the add and change animations of the consumption chart rows in a RecyclerView.
 * RecyclerView asks for pre- and post-layout holder info, and both are recorded as
 * ConsumptionHolderInfo snapshots of the bound item's flags. animateChange reads the post-layout
 * snapshot to decide how the comparison diamond and the price blocking view move. animateAdd
 * slides the chart line up from below its resting place and, when the item compares by year, also
 * runs the diamond animation. Each animation reports its start and finish to the base animator
 * through dispatchAnimationStarted and dispatchAnimationFinished.
 */
package com.zaldeto.zaldeto.screens.consumption.chart

import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.screens.consumption.ConsumptionItem
import com.zaldeto.zaldeto.screens.consumption.chart.ConsumptionAdapter.ViewHolder
import dk.adaptmobile.amkotlinutil.extensions.getDimension
import dk.adaptmobile.amkotlinutil.extensions.invisible
import dk.adaptmobile.amkotlinutil.extensions.visible
import dk.adaptmobile.amkotlinutil.extensions.visibleIf

class ConsumptionChartAnimator : DefaultItemAnimator() {
    /**
     * We use [ConsumptionHolderInfo]'s current [ConsumptionItem]'s [ConsumptionItem.compareByYear] flag
     * and pass it into [animateChange]'s preInfo and postInfo. Then we can check to see if we need to animate year or price
     */
    private inner class ConsumptionHolderInfo : ItemHolderInfo() {
        /**
         * Copied from the bound item in setFrom, and stays false when the holder has no item.
         */
        var compareByYear: Boolean = false
        /**
         * Read by animateChange to choose the direction of the price blocking view slide.
         */
        var compareByPrice: Boolean = false

        override fun setFrom(holder: RecyclerView.ViewHolder): ItemHolderInfo {
            // The cast assumes every holder passed to this animator is a ConsumptionAdapter
            // ViewHolder, and any other holder type throws ClassCastException.
            val viewHolder = holder as ViewHolder
            viewHolder.item?.also {
                compareByYear = it.compareByYear
            }
            return super.setFrom(holder)
        }
    }

    override fun recordPreLayoutInformation(
        state: RecyclerView.State,
        viewHolder: RecyclerView.ViewHolder,
        changeFlags: Int,
        payloads: MutableList<Any>
    ): ItemHolderInfo {
        // A new instance on each call keeps the pre-layout and post-layout snapshots from sharing
        // flag values.
        return ConsumptionHolderInfo().setFrom(viewHolder)
    }

    override fun recordPostLayoutInformation(
        state: RecyclerView.State,
        viewHolder: RecyclerView.ViewHolder
    ): ItemHolderInfo {
        return ConsumptionHolderInfo().setFrom(viewHolder)
    }

    /**
     * Returning true lets RecyclerView pass the same ViewHolder to animateChange as both the old
     * and the new holder, so the views animate in place instead of cross-fading between two
     * holders.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        (holder as ViewHolder).also {
            // With no bound item nothing is animated, and false tells RecyclerView that no
            // animation was scheduled.
            val item = holder.item ?: return false
            dispatchAnimationStarted(holder) // Need to let adapter know we've started our animation

            val hideTranslation: Float
            // Example: a 200 px line and a 16 px dot diameter give hideTranslation 200 + 8 = 208,
            // which pushes the line and half of the dot below the resting position.
            val dotHalfDiameter =
                holder.itemView.context.getDimension(R.dimen.consumption_chart_dot_diameter) / 2

            it.binding.consumptionChartLine.invisible()

            // Prepare view by having it start "off screen"
            hideTranslation = it.binding.consumptionChartLine.height + dotHalfDiameter

            // Cancelling a running slide first stops it from overwriting the start translation set
            // next.
            it.binding.consumptionChartLine.animate().cancel()

            // Have the line be animated from "off screen" to on screen
            it.binding.consumptionChartLine.translationY = hideTranslation
            it.binding.consumptionChartLine.visible()
            it.binding.consumptionChartLine.animate()
                .translationY(0f)
                .setDuration(500)
                .setInterpolator(FastOutSlowInInterpolator())
                .withEndAction {
                    dispatchAnimationFinished(holder)
                }
                .start()

            // On add, the diamond animates only when the item compares by year.
            if (item.compareByYear) {
                handleComparisonAnimation(true, it, item)
            }

            return super.animateAdd(holder)
        }
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        preInfo: ItemHolderInfo,
        postInfo: ItemHolderInfo
    ): Boolean {
        (postInfo as ConsumptionHolderInfo).also { holderInfo ->
            (newHolder as ViewHolder).also { holder ->
                holder.item?.also { item ->
                    handlePriceAnimation(holderInfo.compareByPrice, holder, item)
                    handleComparisonAnimation(holderInfo.compareByYear, holder, item)
                    // Returning true asks RecyclerView to call runPendingAnimations, and the false
                    // below is reached only when the holder has no item.
                    return true
                }
            }
        }

        return false
    }

    private fun handleComparisonAnimation(
        compareByYear: Boolean,
        holder: ViewHolder,
        item: ConsumptionItem
    ) {
        dispatchAnimationStarted(holder)
        val copi = item.consumption.COPI.consumptionPreviousPercent

        // Example: maxBarHeight 300 and consumptionPreviousPercent 0.5 give 150, so the diamond
        // rises to translationY -150, while a percent of 0 gives 0.0 and the diamond is hidden.
        val newTranslation = item.maxBarHeight * copi
        val createdImmediately = newTranslation == 0.0

        if (createdImmediately) {
            holder.binding.consumptionChartDiamond.invisible()
        } else {
            holder.binding.consumptionChartDiamond.translationY = 0f
            // The diamond is reset to the baseline before it rises, and it is shown only while the
            // row compares by year.
            holder.binding.consumptionChartDiamond.visibleIf(compareByYear)
        }

        holder.binding.consumptionChartDiamond.animate()
            .translationY(-newTranslation.toFloat())
            .setDuration(500)
            .setInterpolator(FastOutSlowInInterpolator())
            .withLayer()
            .withEndAction {
                dispatchAnimationFinished(holder)
            }
            .start()
    }

    private fun handlePriceAnimation(
        compareByPrice: Boolean,
        holder: ViewHolder,
        item: ConsumptionItem
    ) {
        dispatchAnimationStarted(holder)

        // Example: with a 40 px price segment, turning price comparison on slides the blocking
        // view from 0 to -40 and then hides it, and turning it off slides the view from -40 back
        // to 0 and leaves it visible.
        val newTranslationStart = if (compareByPrice) 0f else -holder.binding.priceSegmentView.height.toFloat()
        val newTranslationEnd = if (compareByPrice) -holder.binding.priceSegmentView.height.toFloat() else 0f

        // Cancelling first stops an earlier two-second slide from continuing after the new start
        // position is set.
        holder.binding.priceSegmentBlockingView.animate().cancel()
        holder.binding.priceSegmentBlockingView.visible()

        holder.binding.priceSegmentBlockingView.translationY = newTranslationStart
        holder.binding.priceSegmentBlockingView.animate()
            .translationY(newTranslationEnd)
            .setDuration(2000)
            .withLayer()
            .setInterpolator(FastOutSlowInInterpolator())
            .withEndAction {
                holder.binding.priceSegmentBlockingView.visibleIf(!compareByPrice)
                dispatchAnimationFinished(holder)
            }
            .start()
    }
}
