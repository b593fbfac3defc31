/*
 * Returns the ContentResolver of a Context from the Koin scope, naming Context explicitly because
 * only its property is read.
 */
package com.zaldeto.zaldeto

import android.content.ContentResolver
import android.content.Context

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApplicationControllerSetupDIModuleClosure1x28: (Scope, ParametersHolder) -> ContentResolver {

    override fun invoke(p1: Scope, p2: ParametersHolder): ContentResolver =
        p1.get<Context>().contentResolver
}
