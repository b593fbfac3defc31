/*
 * RxJava mapping function that turns a triple of Unit and two character sequences into a pair of
 * strings.
 */
package com.zaldeto.zaldeto.screens.login

import io.reactivex.rxjava3.functions.Function

object LoginViewModelHandleLoginActionsClosure3 : Function<Triple<Unit, CharSequence, CharSequence>, Pair<String, String>> {

    override fun apply(t: Triple<Unit, CharSequence, CharSequence>): Pair<String, String> {
        // The Unit is dropped, and the order is kept: second becomes first and third becomes
        // second.
        return Pair(t.second.toString(), t.third.toString())
    }
}
