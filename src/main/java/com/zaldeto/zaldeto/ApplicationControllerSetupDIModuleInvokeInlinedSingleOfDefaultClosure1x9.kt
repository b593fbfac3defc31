/*
 * Builds a MarketingManager whose only dependency is the PrefsManager resolved from the Koin
 * scope.
 */
package com.zaldeto.zaldeto

import com.zaldeto.zaldeto.managers.MarketingManager
import com.zaldeto.zaldeto.managers.PrefsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin singleton definition for [MarketingManager]. */
class ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x9 :
    (Scope, ParametersHolder) -> MarketingManager {
    /**
     * The parameters argument is ignored, so the result depends on the scope's PrefsManager
     * binding alone.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MarketingManager =
        MarketingManager(scope.get<PrefsManager>())
}
