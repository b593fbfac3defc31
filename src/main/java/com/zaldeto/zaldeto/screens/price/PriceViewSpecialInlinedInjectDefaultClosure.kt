/*
 * Resolves PrefsManager from Koin, using the component's own scope if it is a KoinScopeComponent
 * and the root scope otherwise, and passes the qualifier and parameters through; PriceView uses it
 * as its lazy initializer.
 */
package com.zaldeto.zaldeto.screens.price

import com.zaldeto.zaldeto.managers.PrefsManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PriceViewSpecialInlinedInjectDefaultClosure(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : () -> PrefsManager
{
  override fun invoke(): PrefsManager = (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
    .get(PrefsManager::class, qualifier, parameters)
}
