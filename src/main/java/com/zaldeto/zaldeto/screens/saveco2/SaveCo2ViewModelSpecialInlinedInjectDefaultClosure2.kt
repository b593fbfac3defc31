package com.zaldeto.zaldeto.screens.saveco2

import com.zaldeto.zaldeto.managers.TextManager
import kotlin.jvm.functions.Function0
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [TextManager] from the Koin scope of the given component.
 */
class SaveCo2ViewModelSpecialInlinedInjectDefaultClosure2(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<TextManager> {

    /**
     * Each call runs a new lookup. Whether the same TextManager instance comes back depends on how
     * it is declared in the Koin module.
     */
    override fun invoke(): TextManager {
        val scope = when (component) {
            // Scoped components resolve from their own scope
            is KoinScopeComponent -> component.scope
            // Fall back to the root scope for components without a scope
            else -> component.getKoin().scopeRegistry.rootScope
        }

        // A null qualifier selects the unqualified definition. Parameters stay a lambda, so Koin
        // evaluates them, not this method.
        return scope.get(
            clazz = TextManager::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
