/*
 * A no-argument function object whose invoke does nothing and returns Unit.
 */
package com.zaldeto.zaldeto.screens.consumption

internal object ConsumptionViewResetViewStateClosure : () -> Unit {
    override fun invoke() = Unit
}
