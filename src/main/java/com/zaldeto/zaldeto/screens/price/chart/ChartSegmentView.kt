/*
 * Draws one filled rectangle across the view's width, from the zero-price baseline to the current
 * price, scaled to the series' min–max range. setData sets the colour at once but defers the
 * geometry until the view is measured, then stores it, builds the path and invalidates. onDraw
 * paints nothing until that has happened, or after null data.
 */
package com.zaldeto.zaldeto.screens.price.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.zaldeto.zaldeto.screens.price.PriceViewData
import dk.adaptmobile.amkotlinutil.extensions.afterLatestMeasured

class ChartSegmentView : View {

    /**
     * Rebuilt by createPath on each setData with data; changeColor keeps it.
     */
    private var path: Path = Path()

    private var paint: Paint = Paint()

    private var canvasHeight = 0F

    private var canvasWidth = 0F

    private var yRatio = 0F

    private var minusMargin = 0F

    /**
     * False until setData has built a path, and reset on null data so onDraw skips drawing.
     */
    private var readyToDraw = false

    private var startY = 0F

    private var endY = 0F

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    fun setData(chartData: PriceViewData.ChartItemData?, @ColorRes colorRes: Int) {
        paint.color = ContextCompat.getColor(context, colorRes)

        if (chartData == null) {
            //Nothing to show
            readyToDraw = false
            yRatio = 0F
            minusMargin = 0F
            invalidate()
        } else {
            afterLatestMeasured {
                canvasHeight = height.toFloat()
                canvasWidth = width.toFloat()
                // Scale the price range to the view height; values below zero shift the baseline up
                val interval = chartData.maxPrice - chartData.minPrice
                yRatio = canvasHeight / interval
                minusMargin = (0 - chartData.minPrice) * yRatio
                // Example: height 100, min -2, max 8 gives yRatio 10 and minusMargin 20, so the
                // baseline startY is 80; a price of 5 gives endY 30, and -1 gives endY 90, a bar
                // below the baseline.
                startY = canvasHeight - minusMargin
                endY = (startY) - chartData.currentPoint.price * yRatio
                createPath()
                readyToDraw = true
                invalidate()
            }
        }
    }

    /**
     * Changes only the colour and keeps the last computed geometry.
     */
    fun changeColor(@ColorRes colorRes: Int) {
        paint.color = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    /**
     * Traces the rectangle from endY to startY; the open path is filled as if closed because the
     * paint uses FILL.
     */
    private fun createPath() {
        path = Path()
        path.moveTo(0f, endY)
        path.lineTo(canvasWidth, endY)
        path.lineTo(canvasWidth, startY)
        path.lineTo(0f, startY)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!readyToDraw) return
        canvas.drawPath(path, paint)
    }
}
