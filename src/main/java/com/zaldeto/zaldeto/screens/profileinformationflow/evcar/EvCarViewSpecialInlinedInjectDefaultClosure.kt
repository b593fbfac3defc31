/*
 * Resolves an AccessibilityManager from Koin with the stored qualifier and parameters, choosing
 * the lookup scope from the component each time it is invoked.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.evcar

import com.zaldeto.zaldeto.managers.AccessibilityManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class EvCarViewSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> AccessibilityManager {
    override fun invoke(): AccessibilityManager {
        // Scoped components resolve from their own scope, and any other component falls back to
        // the root scope of its Koin instance.
        return if (component is KoinScopeComponent)
            component.scope.get(qualifier = qualifier, parameters = parameters)
        else
            component.getKoin().scopeRegistry.rootScope
                .get(qualifier = qualifier, parameters = parameters)
    }
}
