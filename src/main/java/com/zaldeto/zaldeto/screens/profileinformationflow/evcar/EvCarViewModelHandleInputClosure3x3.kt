package com.zaldeto.zaldeto.screens.profileinformationflow.evcar

import io.reactivex.rxjava3.functions.Predicate

/**
 * Lets a stream's integer through only when it equals 5 and drops every other value.
 */
internal object EvCarViewModelHandleInputClosure3x3 : Predicate<Int> {
    override fun test(t: Int): Boolean {
        return t == 5
    }
}
