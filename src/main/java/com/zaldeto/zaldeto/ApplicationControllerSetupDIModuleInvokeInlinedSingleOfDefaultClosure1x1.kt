/*
 * Creates a PrefsManager from two dependencies that Koin resolves by the types of the constructor
 * parameters.
 */
package com.zaldeto.zaldeto

import com.zaldeto.zaldeto.managers.PrefsManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x1: (Scope, ParametersHolder) -> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): PrefsManager =
        PrefsManager(
            p1.get(),
            p1.get(),
        )
}
