/*
 * Texts for the EV-car question. haveEvCar stays null while no answer is chosen.
 */
package com.zaldeto.zaldeto.model

data class HaveEvCarPage(
    val header: String,
    val body: String,
    val yesLabel: String,
    val noLabel: String,
    val haveEvCar: Boolean?,
    val errorNotSelected: String?
)
