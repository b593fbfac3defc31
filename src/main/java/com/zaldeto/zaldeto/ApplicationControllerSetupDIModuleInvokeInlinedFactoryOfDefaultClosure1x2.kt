/*
 * Creates an InAppReviewManager from three dependencies resolved out of the Koin scope, each by
 * its constructor parameter type.
 */
package com.zaldeto.zaldeto

import com.zaldeto.zaldeto.managers.InAppReviewManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ApplicationControllerSetupDIModuleInvokeInlinedFactoryOfDefaultClosure1x2: (Scope, ParametersHolder) -> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): InAppReviewManager =
        InAppReviewManager(
            p1.get(),
            p1.get(),
            p1.get(),
        )
}
