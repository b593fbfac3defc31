/*
 * Supplies a ConsentManager when invoked by resolving it from the component's Koin scope with the
 * stored qualifier and optional parameters.
 */
package com.zaldeto.zaldeto

import android.content.ComponentCallbacks

import com.zaldeto.zaldeto.managers.ConsentManager

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivitySpecialInlinedInjectDefaultClosure3(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : (() -> ConsentManager) {
    /**
     * Each call does a fresh lookup, and the Koin definition decides whether instances are shared.
     */
    override fun invoke(): ConsentManager = callbacks.getKoinScope().get(
        ConsentManager::class,
        qualifier,
        parameters
    )
}
