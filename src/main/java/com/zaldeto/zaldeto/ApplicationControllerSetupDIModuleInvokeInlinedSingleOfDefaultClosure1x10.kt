/*
 * Builds an OutboundLinkManager from one dependency resolved out of the Koin scope by its
 * constructor parameter type.
 */
package com.zaldeto.zaldeto

import com.zaldeto.zaldeto.managers.OutboundLinkManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x10: (Scope, ParametersHolder) -> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): OutboundLinkManager =
        OutboundLinkManager(
            p1.get(),
        )
}
