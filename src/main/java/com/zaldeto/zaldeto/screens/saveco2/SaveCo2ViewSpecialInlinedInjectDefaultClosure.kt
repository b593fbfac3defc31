/*
 * Resolves a BannerManager from Koin on every invocation, using the stored qualifier and
 * parameters. No instance is cached here, so each call repeats the scope lookup.
 */
package com.zaldeto.zaldeto.screens.saveco2

import com.zaldeto.zaldeto.managers.BannerManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SaveCo2ViewSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> BannerManager {

    override fun invoke(): BannerManager {
        // A KoinScopeComponent resolves from its own scope; any other component falls back to the
        // Koin root scope.
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(BannerManager::class, qualifier, parameters)
    }
}
