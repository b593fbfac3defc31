/*
 * Resolves an AmplifyManager from Koin on demand, using the component's own scope when it has one
 * and the root scope otherwise.
 */
package com.zaldeto.zaldeto.screens.forgotpassword_setpassword

import com.zaldeto.zaldeto.managers.AmplifyManager
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class ForgotPasswordSetPasswordViewModelSpecialInlinedInjectDefaultClosure(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> AmplifyManager {

    /**
     * The qualifier and parameters pass through unchanged, and a null qualifier selects the
     * default, unqualified definition.
     */
    override fun invoke() = (if (component is KoinScopeComponent)
        component.scope
    else component.getKoin().scopeRegistry.rootScope)
        .get<AmplifyManager>(AmplifyManager::class, qualifier, parameters)

}
