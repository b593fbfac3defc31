/*
 * Maps any throwable to a CodeError output that carries the wrong-confirmation-code text, ignoring
 * the throwable itself.
 */
package com.zaldeto.zaldeto.screens.forgotpassword_setpassword

internal class ForgotPasswordSetPasswordViewModelHandleSendNewCodeClosure1x1(private val model: ForgotPasswordSetPasswordViewModel) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) = model.run {
        // With null viewData the text is "null".
        output.onNext(ForgotPasswordSetPasswordViewModel.Output.CodeError(viewData?.wrongConfirmationCode.toString()))
    }

}
