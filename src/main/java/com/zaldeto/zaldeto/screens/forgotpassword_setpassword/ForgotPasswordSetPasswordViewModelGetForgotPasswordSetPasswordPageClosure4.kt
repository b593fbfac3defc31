/*
 * An RxJava error consumer that hands each throwable it receives to LogManager under a fixed
 * page-loading label.
 */
package com.zaldeto.zaldeto.screens.forgotpassword_setpassword

import com.zaldeto.zaldeto.managers.LogManager
import io.reactivex.rxjava3.functions.Consumer

internal object ForgotPasswordSetPasswordViewModelGetForgotPasswordSetPasswordPageClosure4 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        LogManager.log("Error on getForgotPasswordSetPasswordPage", it)
    }

}
