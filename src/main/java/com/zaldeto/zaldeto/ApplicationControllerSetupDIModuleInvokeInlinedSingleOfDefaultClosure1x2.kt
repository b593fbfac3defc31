/*
 * Assembles a PushManager from a PrefsManager, a PermissionManager and a Context, all resolved
 * through the Koin scope; another factory in this package builds PermissionManager from Context
 * and PrefsManager.
 */
package com.zaldeto.zaldeto

import android.content.Context
import com.zaldeto.zaldeto.managers.PermissionManager
import com.zaldeto.zaldeto.managers.PrefsManager
import com.zaldeto.zaldeto.managers.PushManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin singleton definition for [PushManager]. */
class ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x2 :
    (Scope, ParametersHolder) -> PushManager {
    /**
     * Dependencies are fetched in constructor order, and the ParametersHolder is unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PushManager =
        PushManager(
            scope.get<PrefsManager>(),
            scope.get<PermissionManager>(),
            scope.get<Context>()
        )
}
