/*
 * Supplies a ConnectivityStatusManager when invoked by resolving it from the component's Koin
 * scope with the stored qualifier and optional parameters.
 */
package com.zaldeto.zaldeto

import android.content.ComponentCallbacks

import com.zaldeto.zaldeto.managers.ConnectivityStatusManager

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivitySpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : (() -> ConnectivityStatusManager) {
    /**
     * Each call does a fresh lookup, and the Koin definition decides whether instances are shared.
     */
    override fun invoke(): ConnectivityStatusManager = callbacks.getKoinScope().get(
        ConnectivityStatusManager::class,
        qualifier,
        parameters
    )
}
