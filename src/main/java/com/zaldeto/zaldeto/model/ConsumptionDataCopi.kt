/*
 * Carries the strings and numbers for showing one consumption value: label prefixes with
 * accessibility variants, and current, expected, displayed and previous amounts, unit price and a
 * Dkk equivalent.
 */
package com.zaldeto.zaldeto.model

/**
 * Most values are nullable, and the trailing ones have defaults: null, except labelUsageStatus,
 * which defaults to an empty string. unitDkk has no default and must be passed.
 */
data class ConsumptionDataCopi(
    val xAxisLabel: String,
    val currentConsumptionPrefix: String,
    val currentConsumptionPrefixA11y: String,
    val currentConsumptionInDkkPrefix: String,
    val currentConsumptionInDkkPrefixA11y: String,
    val currentConsumption: Double?,
    val expectedConsumption: Double?,
    val displayConsumption: Double?,
    val unit: String,
    val comparison: String?,
    val reason: Reason?,
    val previousConsumption: Double?,
    val pricePerUnit: Double?,
    val duplicateBarExplanation: String?,
    val correspondTo: String? = null,
    val difference: Double? = null,
    val labelUsageStatus: String? = "",
    val correspondToDkk: String? = null,
    val consumptionInDkk: Double? = null,
    val unitDkk: String,
)
