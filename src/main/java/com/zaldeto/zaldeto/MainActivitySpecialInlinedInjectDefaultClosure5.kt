/*
 * Supplies the store's Actions when invoked by resolving them from the component's Koin scope with
 * the stored qualifier and parameters.
 */
package com.zaldeto.zaldeto

import android.content.ComponentCallbacks

import com.zaldeto.zaldeto.store.Actions

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivitySpecialInlinedInjectDefaultClosure5(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : (() -> Actions) {
    /**
     * Each call does a fresh lookup, and the Koin definition decides whether instances are shared.
     */
    override fun invoke(): Actions = callbacks.getKoinScope().get(
        Actions::class,
        qualifier,
        parameters
    )
}
