/*
 * Turns a consumption counter value into display text, picking the number style from the counter
 * type and, for consumption, from the fuel type selected in the store.
 */
package com.zaldeto.zaldeto.util

import com.zaldeto.zaldeto.customviews.ConsumptionCounter
import com.zaldeto.zaldeto.model.types.EnergyType
import com.zaldeto.zaldeto.store.Store

import dk.adaptmobile.amkotlinutil.extensions.format

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun format(number: Float, counterType: ConsumptionCounter.CounterType): String {

    return if ((Store.currentState().selectedFuelType == EnergyType.GAS && counterType == ConsumptionCounter.CounterType.CONSUMPTION)
        || counterType == ConsumptionCounter.CounterType.SAVE_CO2
    ) {
        // Gas consumption and CO2 savings show whole numbers, e.g. 12.6 gives "13".
        DecimalFormat("#").format(number)

    } else if (number > 999) {
        // Italian symbols group with '.' and mark decimals with ',', so 1234.5 gives "1.234,5".
        DecimalFormat("#,###.##", DecimalFormatSymbols(Locale.ITALIAN))
            .format(number)
    } else {
        number.toDouble().format("0.00", decimalSeparator = '.', thousandSeparator = ',')
    }
}
