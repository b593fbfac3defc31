/*
 * Creates a LocalNotificationManager from the scope's Context and AppDatabase; the same database
 * type is given to PaymentActions.
 */
package com.zaldeto.zaldeto

import android.content.Context
import com.zaldeto.zaldeto.database.AppDatabase
import com.zaldeto.zaldeto.managers.LocalNotificationManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin singleton definition for [LocalNotificationManager]. */
class ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x8 :
    (Scope, ParametersHolder) -> LocalNotificationManager {
    /**
     * Both dependencies come from the Koin scope in constructor order; the ParametersHolder is
     * unused, and a missing binding makes scope.get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocalNotificationManager =
        LocalNotificationManager(scope.get<Context>(), scope.get<AppDatabase>())
}
