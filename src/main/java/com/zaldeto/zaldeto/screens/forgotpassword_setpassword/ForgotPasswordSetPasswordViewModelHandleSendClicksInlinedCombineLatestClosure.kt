package com.zaldeto.zaldeto.screens.forgotpassword_setpassword

import io.reactivex.rxjava3.functions.Function4

// The first value is the click itself; the remaining three are the field texts
class ForgotPasswordSetPasswordViewModelHandleSendClicksInlinedCombineLatestClosure<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> : Function4<T1, T2, T3, T4, R> {

    /**
     * t1 is ignored. t2 to t4 must be CharSequence and are copied to strings in this order.
     */
    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4) = ForgotPasswordSetPasswordViewModel.SetPassword((t2 as CharSequence).toString(), (t3 as CharSequence).toString(), (t4 as CharSequence).toString()) as R

}
