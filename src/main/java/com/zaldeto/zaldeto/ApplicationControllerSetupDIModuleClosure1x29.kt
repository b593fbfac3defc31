/*
 * Fetches ConnectivityManager from the captured ApplicationController's system services and casts
 * it, so a null service makes the cast throw.
 */
package com.zaldeto.zaldeto

import android.net.ConnectivityManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ApplicationControllerSetupDIModuleClosure1x29(private val controller: ApplicationController): (Scope, ParametersHolder) -> ConnectivityManager {

    override fun invoke(p1: Scope, p2: ParametersHolder) =
        controller.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
}
