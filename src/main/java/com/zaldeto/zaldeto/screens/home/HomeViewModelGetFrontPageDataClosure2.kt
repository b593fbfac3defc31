/*
 * Logs any throwable it receives under a fixed getFrontPageData() message, so stream errors are
 * recorded, not rethrown.
 */
package com.zaldeto.zaldeto.screens.home

import com.zaldeto.zaldeto.managers.LogManager
import io.reactivex.rxjava3.functions.Consumer

internal object HomeViewModelGetFrontPageDataClosure2 : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        LogManager.log("Error on: getFrontPageData()", error)
    }
}
