/*
 * Zero-argument function that resolves a PrefsManager through Koin. It uses the component's own
 * scope when the component is a KoinScopeComponent, and otherwise Koin's root scope. The stored
 * qualifier and parameters are passed to that lookup unchanged.
 */
package com.zaldeto.zaldeto.screens.login

import com.zaldeto.zaldeto.managers.PrefsManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class LoginViewModelSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<PrefsManager> {

    override operator fun invoke(): PrefsManager {
        val scope: Scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(PrefsManager::class, qualifier, parameters)
    }
}
