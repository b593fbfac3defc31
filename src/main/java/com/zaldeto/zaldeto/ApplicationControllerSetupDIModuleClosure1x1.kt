/*
 * Builds an ActivityProvider around the captured ApplicationController whenever Koin invokes it,
 * ignoring both the scope and parameters.
 */
package com.zaldeto.zaldeto

import com.zaldeto.zaldeto.util.ActivityProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ApplicationControllerSetupDIModuleClosure1x1(val controller: ApplicationController): (Scope, ParametersHolder) -> ActivityProvider {

    override fun invoke(p1: Scope, p2: ParametersHolder): ActivityProvider =
        ActivityProvider(controller)
}
