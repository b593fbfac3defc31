/*
 * Fetches a BannerManager from Koin whenever invoked, using the component's scope if it is a
 * KoinScopeComponent and falling back to the root scope, and passing the qualifier and parameters
 * along.
 */
package com.zaldeto.zaldeto.screens.consumption

import com.zaldeto.zaldeto.managers.BannerManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ConsumptionViewSpecialInlinedInjectDefaultClosure2(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> BannerManager {
    override fun invoke(): BannerManager =
            (when (component) {
                is KoinScopeComponent -> component.scope
                else -> component.getKoin().scopeRegistry.rootScope
            }).get(BannerManager::class, qualifier, parameters)

}
