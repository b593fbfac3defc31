/*
 * Fetches AccessibilityManager from Koin each time invoke runs, so it can serve as a lazy default
 * for injection with an optional qualifier and parameters.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.evcar

import com.zaldeto.zaldeto.managers.AccessibilityManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class EvCarViewModelSpecialInlinedInjectDefaultClosure3(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any> {
    override fun invoke(): Any {
        // The lookup prefers the component's own scope when it is a KoinScopeComponent and
        // otherwise uses the Koin root scope.
        val scope =
            (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        return scope.get(
            clazz = AccessibilityManager::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
