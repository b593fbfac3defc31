/*
 * Supplies an IntListConverter wired to the Gson instance taken from the Koin scope rather than
 * one built here.
 */
package com.zaldeto.zaldeto

import com.zaldeto.zaldeto.database.util.IntListConverter
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin singleton definition for [IntListConverter]. */
class ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x15 :
    (Scope, ParametersHolder) -> IntListConverter {
    /**
     * The parameters argument is not read, so callers cannot supply a different Gson per lookup.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IntListConverter =
        IntListConverter(scope.get<Gson>())
}
