/*
 * Looks up PaymentActions in Koin on each invoke. A component that is a KoinScopeComponent uses
 * its own scope, and any other uses its Koin root scope. The qualifier and parameters, either
 * possibly null, are passed to the lookup unchanged.
 */
package com.zaldeto.zaldeto.store

import com.zaldeto.zaldeto.store.payment.PaymentActions

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ActionsSpecialInlinedInjectDefaultClosure3(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<PaymentActions> {
    override fun invoke(): PaymentActions = (when (val koinComponent = component) {
        is KoinScopeComponent -> koinComponent.scope
        else -> koinComponent.getKoin().scopeRegistry.rootScope
    }).get<PaymentActions>(PaymentActions::class, qualifier, parameters)
}
