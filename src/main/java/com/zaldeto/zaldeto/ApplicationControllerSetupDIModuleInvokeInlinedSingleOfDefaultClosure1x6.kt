/*
 * Builds a ConsentManager from FirebaseAnalytics, PrefsManager and FirebaseCrashlytics, all
 * resolved from the Koin scope; TrackingManager also receives the analytics and preferences types.
 */
package com.zaldeto.zaldeto

import com.zaldeto.zaldeto.managers.ConsentManager
import com.zaldeto.zaldeto.managers.PrefsManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin singleton definition for [ConsentManager]. */
class ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x6 :
    (Scope, ParametersHolder) -> ConsentManager {
    /**
     * The ParametersHolder is ignored, the three gets run in argument order, and any unbound type
     * throws before ConsentManager is created.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConsentManager =
        ConsentManager(
            scope.get<FirebaseAnalytics>(),
            scope.get<PrefsManager>(),
            scope.get<FirebaseCrashlytics>()
        )
}
