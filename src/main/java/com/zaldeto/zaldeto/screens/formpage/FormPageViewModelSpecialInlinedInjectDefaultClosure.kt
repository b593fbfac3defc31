/*
 * Fetches the AppDatabase instance from Koin each time it is invoked, passing the given qualifier
 * and parameters through to the lookup.
 */
package com.zaldeto.zaldeto.screens.formpage

import com.zaldeto.zaldeto.database.AppDatabase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * A simple class to provide the lazy at property delegations.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
class FormPageViewModelSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AppDatabase> {
    override fun invoke(): AppDatabase {
        // A scope-aware component resolves from its own scope; any other component falls back to
        // the Koin root scope.
        val scope =
            if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(AppDatabase::class, qualifier, parameters)
    }
}
