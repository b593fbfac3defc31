/*
 * An RxJava error consumer that hands each throwable to LogManager, labelled with the
 * handleSendClicks name.
 */
package com.zaldeto.zaldeto.screens.forgotpassword_setpassword

import com.zaldeto.zaldeto.managers.LogManager
import io.reactivex.rxjava3.functions.Consumer

internal object ForgotPasswordSetPasswordViewModelHandleSendClicksClosure3 : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        LogManager.log("Error on: handleSendClicks", throwable)
    }

}
