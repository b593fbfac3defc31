/*
 * Resolves an AccessibilityManager through Koin on each invoke, looking it up in the component's
 * own scope when it is a KoinScopeComponent and otherwise in the root scope, with the given
 * qualifier and parameters.
 */
package com.zaldeto.zaldeto.screens.consumption

import com.zaldeto.zaldeto.managers.AccessibilityManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ConsumptionViewSpecialInlinedInjectDefaultClosure(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> AccessibilityManager {
    override fun invoke(): AccessibilityManager =
            (when (component) {
                is KoinScopeComponent -> component.scope
                else -> component.getKoin().scopeRegistry.rootScope
            }).get(AccessibilityManager::class, qualifier, parameters)

}
