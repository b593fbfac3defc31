/*
 * Pads the measured chart by half its width on both sides, so the first and last bars can snap to
 * the centre.
 */
package com.zaldeto.zaldeto.screens.price

import android.view.View
import dk.adaptmobile.amkotlinutil.extensions.modifyPadding

internal object PriceViewSetupChartViewClosure2: (View) -> Unit
{
  override fun invoke(priceChart: View)
  {
    val paddingStart = priceChart.width.div(2)
    val paddingEnd = priceChart.width.div(2)

    priceChart.apply {
      modifyPadding(start = paddingStart, end = paddingEnd)
    }
  }
}
