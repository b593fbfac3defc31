/*
 * Runs after rendering to choose where the chart scrolls and which consumption the comparison
 * header selects, based on the earlier item count, the current item count and the stored scroll
 * position.
 */
package com.zaldeto.zaldeto.screens.consumption

import com.zaldeto.zaldeto.screens.consumption.chart.ConsumptionAdapter

// Selects the initially selected item and scrolls to it once rendering is done.
internal class ConsumptionViewRenderClosure6(private val existingCount: Int, private val adapter: ConsumptionAdapter, private val viewData: ConsumptionPageViewData, private val view: ConsumptionView, private val items: List<ConsumptionItem>) : () -> Unit {

    override fun invoke() {
        if (existingCount != 0) {
            // When there was an earlier count, nothing happens if the adapter now holds more items
            // than before.
            if (existingCount < adapter.itemCount) return
            // Reselect the stored position, clamped to the last consumption.
            val position = viewData.scrollPosition ?: 0
            // A stored position past the end selects the last consumption, e.g. 30 with 24
            // consumptions selects index 23.
            view.ConsumptionComparisonHeader().handleConsumptionSelection(viewData.data.consumptions[
                    if (position >= viewData.data.consumptions.size) viewData.data.consumptions.size - 1 else viewData.scrollPosition ?: 0])
        } else if (items.size == 2) {
            view.scrollToPosition(0)
            view.ConsumptionComparisonHeader().handleConsumptionSelection(viewData.data.consumptions[0])
        } else {
            // Scroll to and select the stored position, or the default scroll index.
            when (val position = viewData.scrollPosition) {
                // Null or zero falls back to the page's scroll index, or to 0 when that is absent.
                null, 0 -> view.run {
                    val index = viewData.COPI.scrollIndex
                    scrollToPosition(index ?: 0)
                    ConsumptionComparisonHeader()
                            .handleConsumptionSelection(viewData.data.consumptions[if (viewData.COPI.scrollIndex != null) viewData.COPI.scrollIndex!! else 0])
                }
                else -> {
                    // A non-zero stored position counts back from the end, e.g. 30 items and
                    // position 5 scroll to and select index 25.
                    view.scrollToPosition(items.size - position)
                    view.ConsumptionComparisonHeader()
                            .handleConsumptionSelection(viewData.data.consumptions[items.size - position])
                }
            }
        }
    }
}
