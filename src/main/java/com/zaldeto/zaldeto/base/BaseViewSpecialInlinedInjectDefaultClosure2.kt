/*
 * Looks up PaymentActions in Koin on every invoke, using the given qualifier and parameters. The
 * scope is the component's own when it is a KoinScopeComponent, and the root scope otherwise. This
 * function keeps no result between calls.
 */
package com.zaldeto.zaldeto.base

import com.zaldeto.zaldeto.store.payment.PaymentActions
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BaseViewSpecialInlinedInjectDefaultClosure2(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PaymentActions {
    override fun invoke(): PaymentActions =
        ((component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope)
            .get(qualifier = qualifier, parameters = parameters)
}
