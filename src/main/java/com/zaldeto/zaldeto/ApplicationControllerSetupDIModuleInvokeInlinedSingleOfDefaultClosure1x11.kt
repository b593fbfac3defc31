/*
 * Builds the store's Actions from three dependencies resolved in the scope; a missing definition
 * for any of them makes resolution fail.
 */
package com.zaldeto.zaldeto

import com.zaldeto.zaldeto.store.Actions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x11: (Scope, ParametersHolder) -> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): Actions =
        Actions(
            p1.get(),
            p1.get(),
            p1.get(),
        )
}
