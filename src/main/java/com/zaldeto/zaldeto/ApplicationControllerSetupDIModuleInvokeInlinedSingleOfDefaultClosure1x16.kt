/*
 * Produces an AccessibilityManager from the Context that is registered in the Koin scope.
 */
package com.zaldeto.zaldeto

import android.content.Context
import com.zaldeto.zaldeto.managers.AccessibilityManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin singleton definition for [AccessibilityManager]. */
class ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x16 :
    (Scope, ParametersHolder) -> AccessibilityManager {
    /**
     * Only the scope is consulted: the ParametersHolder is ignored, and a missing Context binding
     * makes scope.get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccessibilityManager =
        AccessibilityManager(scope.get<Context>())
}
