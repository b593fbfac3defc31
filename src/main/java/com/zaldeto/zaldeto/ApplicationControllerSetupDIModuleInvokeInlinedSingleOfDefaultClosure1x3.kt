/*
 * Creates a PermissionManager from the Koin scope's Context and PrefsManager; the PushManager and
 * DeviceInformationManager factories in this package both request this type from the scope.
 */
package com.zaldeto.zaldeto

import android.content.Context
import com.zaldeto.zaldeto.managers.PermissionManager
import com.zaldeto.zaldeto.managers.PrefsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin singleton definition for [PermissionManager]. */
class ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x3 :
    (Scope, ParametersHolder) -> PermissionManager {
    /**
     * Lookup parameters are not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PermissionManager =
        PermissionManager(scope.get<Context>(), scope.get<PrefsManager>())
}
