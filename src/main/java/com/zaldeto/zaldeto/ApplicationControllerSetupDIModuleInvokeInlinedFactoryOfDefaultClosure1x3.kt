/*
 * Creates a BannerManager with its no-argument constructor, so the scope and parameters are never
 * read.
 */
package com.zaldeto.zaldeto

import com.zaldeto.zaldeto.managers.BannerManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ApplicationControllerSetupDIModuleInvokeInlinedFactoryOfDefaultClosure1x3: (Scope, ParametersHolder) -> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): BannerManager =
        BannerManager()
}
