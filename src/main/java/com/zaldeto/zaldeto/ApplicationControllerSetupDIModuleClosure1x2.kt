/*
 * Builds an AmplifyManager from one dependency resolved out of the Koin scope by inferred type,
 * plus the captured ApplicationController.
 */
package com.zaldeto.zaldeto

import com.zaldeto.zaldeto.managers.AmplifyManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ApplicationControllerSetupDIModuleClosure1x2(val controller: ApplicationController): (Scope, ParametersHolder) -> AmplifyManager {

    override fun invoke(p1: Scope, p2: ParametersHolder): AmplifyManager =
        AmplifyManager(p1.get(), controller)
}
