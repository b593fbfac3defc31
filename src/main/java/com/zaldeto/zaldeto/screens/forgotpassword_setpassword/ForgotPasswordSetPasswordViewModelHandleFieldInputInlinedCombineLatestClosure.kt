package com.zaldeto.zaldeto.screens.forgotpassword_setpassword

import io.reactivex.rxjava3.functions.Function3

// Input counts as valid once the first field holds more than two characters
class ForgotPasswordSetPasswordViewModelHandleFieldInputInlinedCombineLatestClosure<T1 : Any, T2 : Any, T3 : Any, R : Any> : Function3<T1, T2, T3, R> {

    /**
     * Each source must emit a CharSequence or the cast throws. Callers must type R as Boolean.
     */
    override fun apply(t1: T1, t2: T2, t3: T3) = ((t1 as CharSequence).length > 2 && (t2 as CharSequence).length >= 0 && (t3 as CharSequence).length >= 0) as R

}
