/*
 * Resolves TextManager on demand through Koin. A KoinScopeComponent resolves it from its own
 * scope, and any other component from the Koin root scope. Both pass the given qualifier and
 * parameters to scope.get, which fails when no matching definition exists.
 */
package com.zaldeto.zaldeto.screens.price

import com.zaldeto.zaldeto.managers.TextManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PriceViewModelSpecialInlinedInjectDefaultClosure2(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<TextManager> {
    override fun invoke(): TextManager {
        val scope = if (component is KoinScopeComponent) { (component as KoinScopeComponent).scope } else { component.getKoin().scopeRegistry.rootScope }
        return scope.get(TextManager::class, qualifier, parameters)
    }
}
