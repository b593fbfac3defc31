/*
 * Creates a TrackingManager that pairs FirebaseAnalytics with the app's PrefsManager, both taken
 * from the Koin scope; ConsentManager in this package draws on the same two types.
 */
package com.zaldeto.zaldeto

import com.zaldeto.zaldeto.managers.PrefsManager
import com.zaldeto.zaldeto.managers.TrackingManager
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin singleton definition for [TrackingManager]. */
class ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x5 :
    (Scope, ParametersHolder) -> TrackingManager {
    /**
     * No lookup parameters are used; either binding being absent makes scope.get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrackingManager =
        TrackingManager(scope.get<FirebaseAnalytics>(), scope.get<PrefsManager>())
}
