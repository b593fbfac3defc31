/*
 * Builds a DeviceInformationManager from four dependencies resolved through the Koin scope: the
 * app's PermissionManager and PrefsManager, Firebase's FirebaseMessaging and Android's
 * ContentResolver, each of which must be bound.
 */
package com.zaldeto.zaldeto

import android.content.ContentResolver
import com.zaldeto.zaldeto.managers.DeviceInformationManager
import com.zaldeto.zaldeto.managers.PermissionManager
import com.zaldeto.zaldeto.managers.PrefsManager
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin singleton definition for [DeviceInformationManager]. */
class ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x4 :
    (Scope, ParametersHolder) -> DeviceInformationManager {
    /**
     * Arguments are resolved left to right in constructor order, so the first unbound type stops
     * construction with an exception from scope.get; the ParametersHolder plays no part.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeviceInformationManager =
        DeviceInformationManager(
            scope.get<PermissionManager>(),
            scope.get<PrefsManager>(),
            scope.get<FirebaseMessaging>(),
            scope.get<ContentResolver>()
        )
}
