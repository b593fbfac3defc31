/*
 * Supplies a PrefsManager on demand by looking it up in the Koin scope of the given component,
 * using the stored qualifier and parameters.
 */
package com.zaldeto.zaldeto

import android.content.ComponentCallbacks

import com.zaldeto.zaldeto.managers.PrefsManager

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivitySpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : (() -> PrefsManager) {
    /**
     * Each call does a fresh scope lookup, and the Koin definition decides whether the same
     * instance comes back.
     */
    override fun invoke(): PrefsManager = callbacks.getKoinScope().get(
        PrefsManager::class,
        qualifier,
        parameters
    )
}
