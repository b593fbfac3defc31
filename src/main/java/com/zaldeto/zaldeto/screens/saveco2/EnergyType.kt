/*
 * A sealed hierarchy that pairs each energy source kind with a fixed drawable icon, while the
 * value and name strings come from the caller. Each subclass only forwards its two strings and its
 * own icon resource to the base constructor, so the icon is chosen by which subclass is built.
 * Display code such as the card item reads icons, value and name from the base type.
 */
package com.zaldeto.zaldeto.screens.saveco2

import androidx.annotation.DrawableRes

import com.zaldeto.zaldeto.R

/**
 * icons holds a drawable resource id, which the annotation checks, and not a count of icons.
 */
sealed class EnergyType(
    @DrawableRes val icons: Int,
    val value: String,
    val name: String
) {
    class Biomass(biomassValue: String, biomassName: String) : EnergyType(R.drawable.ic_biomass, biomassValue, biomassName)
    class Coal(coalValue: String, coalName: String) : EnergyType(R.drawable.ic_coal, coalValue, coalName)
    class Gas(gasValue: String, gasName: String) : EnergyType(R.drawable.ic_gas, gasValue, gasName)
    class Geotermi(geotermiValue: String, geotermiName: String) :
        EnergyType(R.drawable.ic_geotermi, geotermiValue, geotermiName)
    class Mill(millValue: String, millName: String) : EnergyType(R.drawable.ic_mill_black_outline, millValue, millName)
    class Nuclear(nuclearValue: String, nuclearName: String) :
        EnergyType(R.drawable.ic_nuclear_black_outline, nuclearValue, nuclearName)
    class Oil(oilValue: String, oilName: String) : EnergyType(R.drawable.ic_oil_black_outline, oilValue, oilName)
    class Sun(sunValue: String, sunName: String) : EnergyType(R.drawable.ic_sun, sunValue, sunName)
    class Unknown(unknownValue: String, unknownName: String) :
        EnergyType(R.drawable.ic_unknown, unknownValue, unknownName)

    class Water(waterValue: String, waterName: String) : EnergyType(R.drawable.ic_water, waterValue, waterName)
}
