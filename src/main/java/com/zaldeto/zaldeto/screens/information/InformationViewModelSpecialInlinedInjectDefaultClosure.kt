/*
 * Supplies ProfileActions on each call by asking Koin for it, forwarding the qualifier and the
 * optional parameter factory. A component that owns a scope resolves from that scope; any other
 * component resolves from Koin's root scope.
 */
package com.zaldeto.zaldeto.screens.information

import com.zaldeto.zaldeto.store.profile.ProfileActions
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder

class InformationViewModelSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> ProfileActions by ({
        /**
         * The scope check picks where the lookup happens; a null qualifier asks for the
         * unqualified definition.
         */
        when (component) {
            is KoinScopeComponent -> component.scope.get(
                ProfileActions::class,
                qualifier,
                function
            )
            else -> component.getKoin().scopeRegistry.rootScope.get(
                ProfileActions::class,
                qualifier,
                function
            )
        }
    })
