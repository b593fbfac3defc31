/*
 * Singleton function object whose invoke does nothing when called.
 */
package com.zaldeto.zaldeto.screens.saveco2

internal object SaveCo2ViewAnimateTranslationYByPercentageClosure : () -> Unit {

    override fun invoke() {
        // no op
    }
}
