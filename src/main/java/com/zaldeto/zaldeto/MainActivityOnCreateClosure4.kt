/*
 * RxJava error consumer that passes each throwable to LogManager with a fixed loading-state label.
 */
package com.zaldeto.zaldeto

import com.zaldeto.zaldeto.managers.LogManager
import io.reactivex.rxjava3.functions.Consumer

internal object MainActivityOnCreateClosure4 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        LogManager.log("Error on: LoadingState", it)
    }
}
