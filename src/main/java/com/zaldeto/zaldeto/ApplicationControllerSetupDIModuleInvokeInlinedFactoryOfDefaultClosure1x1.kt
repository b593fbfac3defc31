/*
 * Creates a FileManager from the ActivityProvider in the Koin scope. The function type returns Any
 * while invoke narrows it to FileManager.
 */
package com.zaldeto.zaldeto

import com.zaldeto.zaldeto.managers.FileManager
import com.zaldeto.zaldeto.util.ActivityProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ApplicationControllerSetupDIModuleInvokeInlinedFactoryOfDefaultClosure1x1: (Scope, ParametersHolder) -> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): FileManager =
        FileManager(p1.get<ActivityProvider>())
}
