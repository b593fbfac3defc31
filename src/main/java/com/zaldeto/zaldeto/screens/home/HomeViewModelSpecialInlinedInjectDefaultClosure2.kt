/*
 * Resolves a DeviceInformationManager from Koin when invoked, looking it up in the component's own
 * scope if it is a KoinScopeComponent and otherwise in the root scope. The stored qualifier and
 * parameters factory are passed straight to scope.get.
 */
package com.zaldeto.zaldeto.screens.home

import com.zaldeto.zaldeto.managers.DeviceInformationManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class HomeViewModelSpecialInlinedInjectDefaultClosure2(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : () -> DeviceInformationManager {
  override fun invoke(): DeviceInformationManager {
    val scope: Scope = when (component) {
      is KoinScopeComponent -> component.scope
      else -> component.getKoin().scopeRegistry.rootScope
    }
    return scope.get(DeviceInformationManager::class, qualifier, parameters)
  }
}
