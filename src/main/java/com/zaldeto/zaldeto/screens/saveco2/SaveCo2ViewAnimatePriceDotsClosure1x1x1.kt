/*
 * Wraps a callback so that invoking this object simply runs it.
 */
package com.zaldeto.zaldeto.screens.saveco2

internal class SaveCo2ViewAnimatePriceDotsClosure1x1x1(private val onAnimationEnd: () -> Unit) : () -> Unit {

    override fun invoke() {
        onAnimationEnd()
    }
}
