/*
 * Holds the details button action for one contract.
 */
package com.zaldeto.zaldeto.model.network.contract

import com.zaldeto.zaldeto.model.types.ButtonAction

data class Buttons(val details: ButtonAction)
