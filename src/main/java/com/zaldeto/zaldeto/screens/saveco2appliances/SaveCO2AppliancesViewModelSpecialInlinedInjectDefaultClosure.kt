/*
 * Resolves the database on demand: each invocation picks a Koin scope and asks it for an
 * AppDatabase matching the optional qualifier and parameters.
 */
package com.zaldeto.zaldeto.screens.saveco2appliances

import com.zaldeto.zaldeto.database.AppDatabase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Provides an [AppDatabase] instance from the component's Koin scope.
 */
class SaveCO2AppliancesViewModelSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AppDatabase {
    override fun invoke(): AppDatabase {
        // A component with its own scope resolves from that scope; any other component falls back
        // to the Koin root scope.
        val scope: Scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // A null qualifier or null parameters are passed through unchanged.
        return scope.get(
            clazz = AppDatabase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
