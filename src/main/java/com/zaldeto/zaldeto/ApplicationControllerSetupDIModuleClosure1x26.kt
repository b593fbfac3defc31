/*
 * Creates a Gson with GsonBuilder's default settings on each invocation, using no scope lookups or
 * parameters at all.
 */
package com.zaldeto.zaldeto

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApplicationControllerSetupDIModuleClosure1x26: (Scope, ParametersHolder) -> Gson {

    override fun invoke(p1: Scope, p2: ParametersHolder): Gson =
        GsonBuilder().create()
}
