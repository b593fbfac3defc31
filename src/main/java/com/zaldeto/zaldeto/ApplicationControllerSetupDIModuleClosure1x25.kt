/*
 * Creates a Play in-app ReviewManager through ReviewManagerFactory with a Context looked up in the
 * Koin scope, so resolution fails without one.
 */
package com.zaldeto.zaldeto

import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApplicationControllerSetupDIModuleClosure1x25: (Scope, ParametersHolder) -> ReviewManager {

    override fun invoke(p1: Scope, p2: ParametersHolder): ReviewManager =
        ReviewManagerFactory.create(p1.get())
}
