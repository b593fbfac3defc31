/*
 * Resolves a TextManager through Koin on each invocation, carrying the qualifier and parameters
 * factory given at construction.
 */
package com.zaldeto.zaldeto.screens.consumption

import com.zaldeto.zaldeto.managers.TextManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ConsumptionViewModelSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TextManager {
    /**
     * A KoinScopeComponent is looked up in its own scope; any other component falls back to the
     * root scope of its Koin instance, so scoped definitions are only visible in the first case.
     */
    override fun invoke(): TextManager =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<TextManager>(
                TextManager::class,
                qualifier,
                parameters
            )
}
