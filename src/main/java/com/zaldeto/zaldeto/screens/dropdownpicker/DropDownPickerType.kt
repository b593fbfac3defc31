/*
 * Names three dropdown picker kinds: address, energy type and consumption price.
 */
package com.zaldeto.zaldeto.screens.dropdownpicker

enum class DropDownPickerType {
    ADDRESS,
    ENERGY_TYPE,
    CONSUMPTION_PRICE
}
