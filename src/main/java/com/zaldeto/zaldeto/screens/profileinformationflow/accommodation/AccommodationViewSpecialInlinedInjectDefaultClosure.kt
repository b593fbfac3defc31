/*
 * Resolves an AccessibilityManager from Koin each time it is invoked, so it can act as a lazy
 * supplier. The qualifier and parameters given at construction are passed unchanged to the lookup.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.accommodation

import com.zaldeto.zaldeto.managers.AccessibilityManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AccommodationViewSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AccessibilityManager> {

    /**
     * Each call does a fresh lookup, and whether a shared instance comes back depends on how
     * AccessibilityManager is declared in the chosen scope.
     */
    override fun invoke(): AccessibilityManager {
        // Scoped components resolve from their own scope, others from the root scope
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(
            clazz = AccessibilityManager::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
