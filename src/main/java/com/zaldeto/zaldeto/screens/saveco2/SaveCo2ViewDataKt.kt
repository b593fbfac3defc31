/*
 * Turns a PowerConsumptionBreakdown into a list of EnergyType entries, each holding a rounded
 * percentage string and its matching label from EnergyTypes. It also joins such a list into one
 * accessibility string. Each source is divided by the total of all ten sources, with null counted
 * as 0. Sources that are null, zero or round to 0% are dropped, and the rest are sorted from
 * largest to smallest share. Because each share is rounded on its own, the shares need not add up
 * to 100; for example, three equal sources give 33, 33 and 33.
 */
@file:JvmName("SaveCo2ViewDataKt")

package com.zaldeto.zaldeto.screens.saveco2

import com.zaldeto.zaldeto.model.PowerConsumptionBreakdown
import com.zaldeto.zaldeto.model.network.co2.EnergyTypes
import kotlin.math.roundToInt

/**
 * An Int divided by a Double gives a fraction, and roundToInt rounds it to the nearest whole
 * number. For example, 1 of 3.0 gives 33.33, which becomes 33, and 1 of 8.0 gives 12.5, which
 * becomes 13.
 */
private fun calculatePercentage(energyValue: Int, sumOfAllEnergy: Double): Int {
    return ((energyValue / sumOfAllEnergy) * 100).roundToInt()
}

fun PowerConsumptionBreakdown.generateEnergyTypeList(energyTypes: EnergyTypes): List<EnergyType> {

    val energyTypeList = mutableListOf<EnergyType>()

    // The properties are copied into locals so the null checks below can smart-cast them to Int.
    val biomassValue = biomass
    val geothermalValue = geothermal
    val hydroValue = hydro
    val nuclearValue = nuclear
    val solarValue = solar
    val windValue = wind
    val gasValue = gas
    val coalValue = coal
    val oilValue = oil
    val unknown = unknown


    // The total includes every source, unknown included, so each percentage is a share of the
    // whole breakdown.
    val fullConsumption =
        ((biomassValue ?: 0) + (geothermalValue ?: 0) + (hydroValue ?: 0) + (nuclearValue
            ?: 0) + (solarValue
            ?: 0) + (windValue ?: 0) + (gasValue ?: 0) + (coalValue ?: 0) + (oilValue ?: 0) + (unknown
            ?: 0)).toDouble()


    // Each block has the same three-step filter: skip null, skip zero, and skip a share that
    // rounds to 0. For example, 1 out of 300 gives 0.33%, which rounds to 0, so it is left out.
    // Each block adds its entry in a fixed order, from biomass through unknown.
    if (biomassValue != null && biomassValue != 0) {
        val percentage = calculatePercentage(biomassValue, fullConsumption)
        if (percentage > 0) {
            energyTypeList.add(EnergyType.Biomass((percentage).toString(), energyTypes.biomass))
        }
    }

    if (coalValue != null && coalValue != 0) {
        val percentage = calculatePercentage(coalValue, fullConsumption)
        if (percentage > 0) {
            energyTypeList.add(
                EnergyType.Coal(
                    (percentage).toString(),
                    energyTypes.coal
                )
            )
        }
    }

    if (gasValue != null && gasValue != 0) {
        val percentage = calculatePercentage(gasValue, fullConsumption)
        if (percentage > 0) {
            energyTypeList.add(
                EnergyType.Gas(
                    (percentage).toString(),
                    energyTypes.gas
                )
            )
        }
    }

    if (geothermalValue != null && geothermalValue != 0) {
        val percentage = calculatePercentage(geothermalValue, fullConsumption)
        if (percentage > 0) {
            energyTypeList.add(
                EnergyType.Geotermi(
                    (percentage).toString(),
                    energyTypes.geothermal
                )
            )
        }
    }

    if (hydroValue != null && hydroValue != 0) {
        val percentage = calculatePercentage(hydroValue, fullConsumption)
        if (percentage > 0) {
            energyTypeList.add(
                EnergyType.Water(
                    (percentage).toString(),
                    energyTypes.water
                )
            )
        }
    }

    if (nuclearValue != null && nuclearValue != 0) {
        val percentage = calculatePercentage(nuclearValue, fullConsumption)
        if (percentage > 0) {
            energyTypeList.add(
                EnergyType.Nuclear(
                    (percentage).toString(),
                    energyTypes.nuclear
                )
            )
        }
    }

    if (oilValue != null && oilValue != 0) {
        val percentage = calculatePercentage(oilValue, fullConsumption)
        if (percentage > 0) {
            energyTypeList.add(
                EnergyType.Oil(
                    (percentage).toString(),
                    energyTypes.oil
                )
            )
        }

    }

    if (solarValue != null && solarValue != 0) {
        val percentage = calculatePercentage(solarValue, fullConsumption)
        if (percentage > 0) {
            energyTypeList.add(
                EnergyType.Sun(
                    (percentage).toString(),
                    energyTypes.sun
                )
            )
        }
    }

    if (windValue != null && windValue != 0) {
        val percentage = calculatePercentage(windValue, fullConsumption)
        if (percentage > 0) {
            energyTypeList.add(
                EnergyType.Mill(
                    (percentage).toString(),
                    energyTypes.wind
                )
            )
        }
    }

    if (unknown != null && unknown != 0) {
        val percentage = calculatePercentage(unknown, fullConsumption)
        if (percentage > 0) {
            energyTypeList.add(
                EnergyType.Unknown(
                    percentage.toString(),
                    energyTypes.notDefinedType
                )
            )
        }
    }

    // Values are stored as strings, so they are parsed back to Int for sorting. sortByDescending
    // is stable, so equal percentages keep the order in which they were added.
    if (energyTypeList.size > 1) {
        energyTypeList.sortByDescending { it.value.toInt() }
    }

    return energyTypeList
}

/**
 * Builds a string such as "<name>45%, <name>30%": the name is followed directly by the value and
 * "%", with no space between them. An empty list gives an empty string.
 */
fun List<EnergyType>.getGreenEnergyContentDescription(): String {
    val contentDescription = StringBuilder()
    this.forEachIndexed { index, energyType ->
        contentDescription.append(energyType.name).append(energyType.value).append("%")
        // A separator goes only between entries, so the string has no trailing comma.
        if (index != this.size - 1) {
            contentDescription.append(", ")
        }
    }
    return contentDescription.toString()
}
