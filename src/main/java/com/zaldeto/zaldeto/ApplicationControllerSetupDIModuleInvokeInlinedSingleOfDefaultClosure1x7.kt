/*
 * Supplies a TextManager built on the Koin scope's Context; ProfileActions in this package
 * requests this type.
 */
package com.zaldeto.zaldeto

import android.content.Context
import com.zaldeto.zaldeto.managers.TextManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin singleton definition for [TextManager]. */
class ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x7 :
    (Scope, ParametersHolder) -> TextManager {
    /**
     * Lookup parameters are never consulted, so the Context comes only from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TextManager =
        TextManager(scope.get<Context>())
}
