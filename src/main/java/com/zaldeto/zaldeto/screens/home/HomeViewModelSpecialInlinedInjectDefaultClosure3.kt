/*
 * Resolves a MarketingManager from Koin each time it is invoked. A KoinScopeComponent is searched
 * in its own scope, any other component in the root scope of its Koin instance, with the given
 * qualifier and parameters passed on unchanged.
 */
package com.zaldeto.zaldeto.screens.home

import com.zaldeto.zaldeto.managers.MarketingManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class HomeViewModelSpecialInlinedInjectDefaultClosure3(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : () -> MarketingManager {
  override fun invoke(): MarketingManager {
    val scope: Scope = when (component) {
      is KoinScopeComponent -> component.scope
      else -> component.getKoin().scopeRegistry.rootScope
    }
    return scope.get(MarketingManager::class, qualifier, parameters)
  }
}
