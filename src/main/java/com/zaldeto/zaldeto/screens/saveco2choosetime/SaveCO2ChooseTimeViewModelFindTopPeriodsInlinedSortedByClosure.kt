/*
 * Orders EnergyPeriod values by ascending CO2Usage through compareValues, which puts null values
 * first.
 */
package com.zaldeto.zaldeto.screens.saveco2choosetime

class SaveCO2ChooseTimeViewModelFindTopPeriodsInlinedSortedByClosure<T> : Comparator<EnergyPeriod> {
    override fun compare(o: EnergyPeriod, o1: EnergyPeriod)  = compareValues(o.CO2Usage, o1.CO2Usage)
}
