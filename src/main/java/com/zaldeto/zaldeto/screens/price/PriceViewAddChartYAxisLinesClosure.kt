/*
 * Draws the horizontal price grid behind the chart once the chart is measured: one row per 0.5
 * price step from minPrice up to maxPrice, plus an extra hidden row whose label holds the axis
 * title. Each row is inflated into the chart container, moved up from the chart bottom (less a 36
 * dp padding) by translationY, and labelled with two decimals in Danish number format. Rows that
 * are already laid out are placed at once. Other rows wait for their first global layout, because
 * centring a row needs its own height.
 */
package com.zaldeto.zaldeto.screens.price

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.zaldeto.zaldeto.R
import dk.adaptmobile.amkotlinutil.extensions.danishLocale
import dk.adaptmobile.amkotlinutil.extensions.dpToPixels
import dk.adaptmobile.amkotlinutil.extensions.inflate
import dk.adaptmobile.amkotlinutil.extensions.invisible
import dk.adaptmobile.amkotlinutil.extensions.isLaidOutCompat

/**
 * Callback for afterLatestMeasured that holds the data and view to draw from; the measured view
 * argument is not used.
 */
internal class PriceViewAddChartYAxisLinesClosure(private val viewData: PriceViewData, private val priceView: PriceView) :
  ((View) -> Unit) {
  override fun invoke(view: View) {
    drawYAxisLines()
  }

  /**
   * Draws a y axis line with a price label for every half step between the minimum and maximum price
   */
  private fun drawYAxisLines() {
    // For example, min -0.5 and max 2.0 give 2.5 / 0.5 = 5 rows, so rows 0 to 6 are inflated, and
    // the last one is hidden.
    val yLineNumberOfRows: Int = ((viewData.maxPrice - viewData.minPrice) / 0.5).toInt()

    val yStatLabelPaddingPixels = 36.dpToPixels(priceView.applicationContext)
    val yFirstLineTranslationY = priceView.binding.priceChart.bottom - yStatLabelPaddingPixels
    val yGraphHeightWithPadding = priceView.binding.priceChart.height - yStatLabelPaddingPixels
    // Pixel gap between rows; for example, 500 px of usable height over 5 rows gives 100 px per
    // row.
    val yNumberOfRowsDiff = yGraphHeightWithPadding.div(yLineNumberOfRows)

    (0..yLineNumberOfRows + 1).forEach { yLineRowNumber ->
      val yLayoutInflater = priceView.applicationContext!!.inflate(R.layout.price_chart_y_line, priceView.binding.priceChartContainer)

      priceView.binding.priceChartContainer.addView(yLayoutInflater)

      // isLaidOutCompat decides whether the row's height can be read now; both branches then do
      // the same placement and labelling.
      if (yLayoutInflater.isLaidOutCompat) {
        // Row 0 sits on the padded bottom, and each later row sits one gap higher, shifted up by
        // half its own height so the row is centred on its value.
        val yLineTranslationY =
          yFirstLineTranslationY - (yLineRowNumber * yNumberOfRowsDiff) - yLayoutInflater.height / 2
        yLayoutInflater.apply { this.translationY = yLineTranslationY }

        val yAxisLabel = yLayoutInflater.findViewById<TextView>(R.id.priceChartYAxisLabel)
        val yAxisLine = yLayoutInflater.findViewById<View>(R.id.priceChartYAxisLine)

        //the last y line is hidden and its label holds the axis title
        if (yLineRowNumber == yLineNumberOfRows + 1) {
          yAxisLine.invisible()
          yAxisLabel.invisible()
          yAxisLabel.text = viewData.yAxisTitle
        } else {
          // Row n shows minPrice + n * 0.5; for example, row 3 with min -0.5 shows 1,00.
          val yAxisLabelStatValue: Double = viewData.minPrice + (yLineRowNumber * 0.5)

          yAxisLabel.text = String.format(danishLocale(), "%.2f", yAxisLabelStatValue)
        }
      } else {
        yLayoutInflater.viewTreeObserver.addOnGlobalLayoutListener(
          object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
              // Removed first so the placement runs only once per row.
              yLayoutInflater.viewTreeObserver.removeOnGlobalLayoutListener(this)

              val yLayoutInflaterHeight = yLayoutInflater.height / 2
              val yLineTranslationYInside =
                yFirstLineTranslationY - (yLineRowNumber * yNumberOfRowsDiff) - yLayoutInflaterHeight
              yLayoutInflater.apply { this.translationY = yLineTranslationYInside }

              val yAxisLabel = yLayoutInflater.findViewById<TextView>(R.id.priceChartYAxisLabel)

              val yAxisLine = yLayoutInflater.findViewById<View>(R.id.priceChartYAxisLine)

              if (yLineRowNumber == yLineNumberOfRows + 1) {
                yAxisLine.invisible()
                yAxisLabel.invisible()
                yAxisLabel.text = viewData.yAxisTitle
              } else {
                val yAxisLabelStatValue: Double = viewData.minPrice + (yLineRowNumber * 0.5)

                yAxisLabel.text = String.format(danishLocale(), "%.2f", yAxisLabelStatValue)
              }
            }
          })
      }
    }
  }
}
