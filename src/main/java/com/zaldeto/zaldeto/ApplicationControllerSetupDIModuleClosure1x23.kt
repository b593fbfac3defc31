/*
 * Gives Koin the shared FirebaseCrashlytics instance from getInstance, so the scope and any passed
 * parameters go unused.
 */
package com.zaldeto.zaldeto

import com.google.firebase.crashlytics.FirebaseCrashlytics

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApplicationControllerSetupDIModuleClosure1x23: (Scope, ParametersHolder) -> FirebaseCrashlytics {

    override fun invoke(p1: Scope, p2: ParametersHolder): FirebaseCrashlytics =
        FirebaseCrashlytics.getInstance()
}
