/*
 * Draws one column of a bar chart as a Groupie item, with a label, a bar whose height is a share
 * of the graph height, and an optional price dot above an indicator line. bind waits until the dot
 * has been measured. It then takes the graph height as the root height minus a fixed dp margin,
 * and uses that height to size the bar and place the dot. Callers use animatePriceDot to slide the
 * dot up from the line or back down to it, and the dot is hidden at the end of the downward slide.
 * getId ties the item's identity to its view data.
 */
package com.zaldeto.zaldeto.screens.saveco2

import android.animation.ValueAnimator
import android.view.View

import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ItemSaveCo2Binding
import com.zaldeto.zaldeto.util.context
import com.xwray.groupie.viewbinding.BindableItem

import dk.adaptmobile.amkotlinutil.extensions.afterLatestMeasured
import dk.adaptmobile.amkotlinutil.extensions.dpToPixels
import dk.adaptmobile.amkotlinutil.extensions.invisible
import dk.adaptmobile.amkotlinutil.extensions.setHeight
import dk.adaptmobile.amkotlinutil.extensions.visible

class SaveCo2Item(
    private val saveCo2ItemViewData: SaveCo2ItemViewData,
    val index: Int,
    private val isPriceDotShown: Boolean = false
) : BindableItem<ItemSaveCo2Binding>() {

    companion object {
        /**
         * Duration in milliseconds, shared by both price dot animations.
         */
        const val DURATION = 200L
        /**
         * Subtracted from the root height to give the graph height; a 300px root at density 2
         * leaves 300 - 60 = 240px.
         */
        const val INDICATOR_LINE_MARGIN_DP = 30
    }

    override fun bind(viewBinding: ItemSaveCo2Binding, position: Int) {
        // Heights and y positions are only valid after layout, so the work runs once the dot is
        // measured and not at once.
        viewBinding.priceDot.afterLatestMeasured {
            viewBinding.hourLabel.text = saveCo2ItemViewData.xAxisText
            val graphHeightInPixels =
                (viewBinding.root.height - INDICATOR_LINE_MARGIN_DP.dpToPixels(viewBinding.context)).toFloat()
            showPercentageBar(viewBinding, graphHeightInPixels)
            showPriceDot(viewBinding, graphHeightInPixels)
        }
    }

    private fun showPercentageBar(viewBinding: ItemSaveCo2Binding, graphHeightInPixels: Float) {
        if (saveCo2ItemViewData.currentGreenPercentage == 0.0) {
            // A zero share still shows as a 1px bar
            viewBinding.saveCo2Percentage.setHeight(1)
        } else {
            // currentGreenPercentage acts as a fraction of the graph height, so 0.5 on 240px gives
            // a 120px bar.
            viewBinding.saveCo2Percentage.setHeight(((graphHeightInPixels * saveCo2ItemViewData.currentGreenPercentage).toInt()))
        }
    }

    private fun showPriceDot(viewBinding: ItemSaveCo2Binding, graphHeightInPixels: Float) {
        if (isPriceDotShown) {
            viewBinding.priceDot.visible()
            viewBinding.priceDot.alpha = 1f
            // The dot's bottom sits pricePercentage of the graph height above the line: line y
            // 260, graph 240, price 0.25, dot 10px tall gives 260 - 60 - 10 = 190.
            viewBinding.priceDot.y = viewBinding.indicatorLine.y -
                (graphHeightInPixels * saveCo2ItemViewData.pricePercentage).toFloat() - viewBinding.priceDot.height
        } else {
            // A hidden dot is parked on the line, so the next animation starts from a known place.
            viewBinding.priceDot.y = viewBinding.indicatorLine.y
            viewBinding.priceDot.invisible()
            viewBinding.priceDot.alpha = 0f
        }
    }

    fun animatePriceDot(enabled: Boolean, viewBinding: ItemSaveCo2Binding, onAnimationEnd: () -> Unit) {
        if (enabled) {
            val graphHeightInPixels =
                (viewBinding.root.height - INDICATOR_LINE_MARGIN_DP.dpToPixels(viewBinding.context)).toFloat()
            // Rises from just above the line to the same position that showPriceDot computes, so
            // the result matches a fresh bind.
            ValueAnimator.ofFloat(
                viewBinding.indicatorLine.y - viewBinding.priceDot.height,
                viewBinding.indicatorLine.y -
                    (graphHeightInPixels * saveCo2ItemViewData.pricePercentage).toFloat() - viewBinding.priceDot.height
            ).apply {
                duration = DURATION
                interpolator = FastOutSlowInInterpolator()
                addUpdateListener {
                    viewBinding.priceDot.y = it.animatedValue as Float
                }
                // Made visible when the rise starts, so the dot can be seen for the whole slide.
                doOnStart {
                    viewBinding.priceDot.visible()
                    viewBinding.priceDot.alpha = 1f
                }
                doOnEnd { onAnimationEnd() }
            }.start()
        } else {
            // Starts from the dot's current y, so a rise that is cut short falls back from
            // wherever it stopped.
            ValueAnimator.ofFloat(
                viewBinding.priceDot.y,
                viewBinding.indicatorLine.y - viewBinding.priceDot.height
            ).apply {
                duration = DURATION
                interpolator = FastOutSlowInInterpolator()
                addUpdateListener {
                    viewBinding.priceDot.y = it.animatedValue as Float
                }
                // The dot is hidden only after it reaches the line, and the callback runs after
                // hiding.
                doOnEnd {
                    viewBinding.priceDot.alpha = 0f
                    viewBinding.priceDot.invisible()
                    onAnimationEnd()
                }
            }.start()
        }
    }

    /**
     * Returns a point one dot height above the dot's top edge.
     */
    fun getPriceDotY(viewBinding: ItemSaveCo2Binding): Float {
        return viewBinding.priceDot.y - viewBinding.priceDot.height
    }

    override fun getLayout() = R.layout.item_save_co2

    override fun initializeViewBinding(view: View) = ItemSaveCo2Binding.bind(view)

    /**
     * Groupie uses this id to match items across list updates, so equal ids count as the same
     * column.
     */
    override fun getId() = saveCo2ItemViewData.id
}
