/*
 * Holds the back-button action that a contract details page response carries.
 */
package com.zaldeto.zaldeto.model.network.contractdetails

import com.zaldeto.zaldeto.model.types.ButtonAction

data class Buttons(
    val back: ButtonAction
)
