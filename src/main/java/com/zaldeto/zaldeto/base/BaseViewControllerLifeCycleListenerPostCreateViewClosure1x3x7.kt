/*
 * Logs any Throwable it receives under the fixed label "BaseView loading" through LogManager, and
 * does not rethrow it.
 */
package com.zaldeto.zaldeto.base

import com.zaldeto.zaldeto.managers.LogManager
import io.reactivex.rxjava3.functions.Consumer

internal object BaseViewControllerLifeCycleListenerPostCreateViewClosure1x3x7 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        LogManager.log("Error on: BaseView loading", it)
    }
}
