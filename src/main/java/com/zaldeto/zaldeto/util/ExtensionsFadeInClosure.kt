package com.zaldeto.zaldeto.util

/**
 * Do-nothing callback for places that need a () -> Unit.
 */
internal object ExtensionsFadeInClosure : () -> Unit {
    override fun invoke() {
        //Intentionally left blank
    }
}
