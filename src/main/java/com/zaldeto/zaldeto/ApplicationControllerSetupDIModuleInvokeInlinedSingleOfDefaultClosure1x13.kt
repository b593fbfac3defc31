/*
 * Builds a ProfileActions from an Actions, a ConnectivityStatusManager and a TextManager, each
 * resolved through the given Koin scope, so the scope decides which instance of each it receives.
 */
package com.zaldeto.zaldeto

import com.zaldeto.zaldeto.managers.ConnectivityStatusManager
import com.zaldeto.zaldeto.managers.TextManager
import com.zaldeto.zaldeto.store.Actions
import com.zaldeto.zaldeto.store.profile.ProfileActions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin singleton definition for [ProfileActions]. */
class ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x13 :
    (Scope, ParametersHolder) -> ProfileActions {
    /**
     * Parameters passed at lookup are never read; if any of the three types is unbound, scope.get
     * throws before the ProfileActions constructor runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileActions =
        ProfileActions(
            scope.get<Actions>(),
            scope.get<ConnectivityStatusManager>(),
            scope.get<TextManager>()
        )
}
