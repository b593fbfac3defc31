/*
 * Sets a view's left and right padding to half its width each, using integer division: a width of
 * 301 gives 150.
 */
package com.zaldeto.zaldeto.screens.saveco2

import android.view.View
import dk.adaptmobile.amkotlinutil.extensions.modifyPadding

internal object SaveCo2ViewSetupSaveCo2ChartClosure2x1 : (View) -> Unit {

    override fun invoke(priceChart: View) = priceChart.modifyPadding(
        left = priceChart.width / 2,
        right = priceChart.width / 2
    )
}
