/*
 * Singleton two-Boolean callback that ignores both arguments and returns without doing anything.
 */
package com.zaldeto.zaldeto.screens.consumption

internal object ConsumptionViewModelClosure1x1 : (Boolean, Boolean) -> Unit {
    override fun invoke(p1: Boolean, p2: Boolean) {
        //noop
    }
}
