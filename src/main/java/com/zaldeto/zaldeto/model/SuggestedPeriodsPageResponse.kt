/*
 * Holds the text strings for a suggested-periods page, including the error text and button used
 * when there is no data; none are nullable or defaulted.
 */
package com.zaldeto.zaldeto.model

data class SuggestedPeriodsPageResponse (
    val title: String,
    val body: String,
    val unitLabel: String,
    val timeLabel: String,
    val backButton: String,
    val selectedPeriodButton: String,
    val subHeader: String,
    val subBody: String,
    val goToEnergyDistributionButton: String,
    val errorNotDataText: String,
    val errorNoDataBtn: String
)
