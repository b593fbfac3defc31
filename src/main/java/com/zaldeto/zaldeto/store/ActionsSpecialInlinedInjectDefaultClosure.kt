/*
 * Looks up ConsumptionActions in Koin on each invoke. A component that is a KoinScopeComponent
 * uses its own scope, and any other uses its Koin root scope. The qualifier and parameters, either
 * of which may be null, are passed to the lookup unchanged.
 */
package com.zaldeto.zaldeto.store

import com.zaldeto.zaldeto.store.consumption.ConsumptionActions

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ActionsSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ConsumptionActions> {
    override fun invoke(): ConsumptionActions = (when (val koinComponent = component) {
        is KoinScopeComponent -> koinComponent.scope
        else -> koinComponent.getKoin().scopeRegistry.rootScope
    }).get<ConsumptionActions>(ConsumptionActions::class, qualifier, parameters)
}
