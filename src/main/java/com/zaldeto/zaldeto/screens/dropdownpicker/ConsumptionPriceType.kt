package com.zaldeto.zaldeto.screens.dropdownpicker

// The unit the consumption is shown in
enum class ConsumptionPriceType(val label: String, val trackingName: String) {
    KWH("kWh", "kwh"),
    DKK("kr.", "dkk")
}
