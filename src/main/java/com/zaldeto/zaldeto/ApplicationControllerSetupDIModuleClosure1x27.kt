/*
 * Creates a Markwon renderer with Markwon.create's defaults, using a Context resolved from the
 * Koin scope.
 */
package com.zaldeto.zaldeto

import io.noties.markwon.Markwon

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApplicationControllerSetupDIModuleClosure1x27: (Scope, ParametersHolder) -> Markwon {

    override fun invoke(p1: Scope, p2: ParametersHolder): Markwon =
        Markwon.create(p1.get())
}
