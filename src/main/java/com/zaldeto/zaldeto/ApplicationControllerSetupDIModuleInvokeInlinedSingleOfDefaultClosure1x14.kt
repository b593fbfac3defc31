/*
 * Creates a PaymentActions backed by the AppDatabase that the calling Koin scope resolves.
 */
package com.zaldeto.zaldeto

import com.zaldeto.zaldeto.database.AppDatabase
import com.zaldeto.zaldeto.store.payment.PaymentActions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin singleton definition for [PaymentActions]. */
class ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x14 :
    (Scope, ParametersHolder) -> PaymentActions {
    /**
     * Lookup parameters go unused; if no AppDatabase is registered, scope.get throws and no
     * PaymentActions is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentActions =
        PaymentActions(scope.get<AppDatabase>())
}
