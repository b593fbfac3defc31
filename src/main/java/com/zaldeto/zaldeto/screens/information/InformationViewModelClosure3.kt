/*
 * Singleton RxJava error consumer that logs any throwable it receives together with a fixed
 * message.
 */
package com.zaldeto.zaldeto.screens.information

import com.zaldeto.zaldeto.managers.LogManager
import io.reactivex.rxjava3.functions.Consumer

internal object InformationViewModelClosure3 : Consumer<Throwable> by (
    Consumer { LogManager.log("Error on: Output.ViewDataUpdated()", it) }
    )
