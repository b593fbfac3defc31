/*
 * Builds ConsumptionActions from one dependency resolved in the Koin scope. The function type
 * returns Any while invoke narrows it to ConsumptionActions.
 */
package com.zaldeto.zaldeto

import com.zaldeto.zaldeto.store.consumption.ConsumptionActions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x12: (Scope, ParametersHolder) -> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): ConsumptionActions =
        ConsumptionActions(
            p1.get(),
        )
}
