/*
 * Logs each Throwable it receives through LogManager, with a message naming
 * getInformationFlowEvCarPage.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.evcar

import com.zaldeto.zaldeto.managers.LogManager
import io.reactivex.rxjava3.functions.Consumer

internal object EvCarViewModelClosure2 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        LogManager.log("Error on: getInformationFlowEvCarPage",it)
    }
}
