/*
 * Error handler for the pagination request: it logs the throwable and does nothing else.
 */
package com.zaldeto.zaldeto.screens.price

import com.zaldeto.zaldeto.managers.LogManager

import io.reactivex.rxjava3.functions.Consumer

object PriceViewModelHandleInputClosure2 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        LogManager.log("Error getting previous price data", t)
    }
}
