/*
 * Returns FirebaseAnalytics for a Context resolved from the Koin scope, so a Context definition
 * must be resolvable here.
 */
package com.zaldeto.zaldeto

import com.google.firebase.analytics.FirebaseAnalytics

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApplicationControllerSetupDIModuleClosure1x24: (Scope, ParametersHolder) -> FirebaseAnalytics {

    override fun invoke(p1: Scope, p2: ParametersHolder): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(p1.get())
}
