/*
 * On the initial render only, scrolls the chart half a second after measurement to the current
 * hour, or to the first bar when there is no current index; later renders leave the scroll
 * position alone.
 */
package com.zaldeto.zaldeto.screens.price

import android.os.Handler
import android.view.View
import dk.adaptmobile.amkotlinutil.model.PostDelay

internal class PriceViewSmoothScrollToPositionClosure(private val initial: Boolean, private val viewData: PriceViewData, private val priceView: PriceView) :
  ((View) -> Unit)
{
  override fun invoke(view: View)
  {
    if (initial)
    {
      //Set scroller to current hour
      val handler = Handler()
      val runnable = Runnable {
        if (viewData.currentHourIndex == null)
        {
          priceView.binding.priceChart.smoothScrollToPosition(0)
        }
        else
        {
          priceView.binding.priceChart.smoothScrollToPosition(viewData.currentHourIndex)
        }
      }
      handler.postDelayed(runnable, 500L)
      PostDelay(handler, runnable)
    }
  }
}
