/*
 * Holds the receipt's page and flag. It emits a Render output from init, before any input arrives,
 * so the page is queued as soon as the model exists. Back clicks from the Events input are
 * subscribed into disposeBag, and each click routes back by a distance chosen by the flag.
 */
package com.zaldeto.zaldeto.screens.paymentreceiptdialog

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.model.ConfirmationPage
import com.zaldeto.zaldeto.screens.Routing
import dk.adaptmobile.amkotlinutil.extensions.subscribeToInput
import io.reactivex.rxjava3.core.Observable

class PaymentReceiptDialogViewModel(
    val confirmationPage: ConfirmationPage?,
    private val isMobilePayReceiptDialog: Boolean
) : BaseViewModel() {

    init {
        confirmationPage?.let { output.onNext(Output.Render(it)) }
    }

    override fun handleInput(input: IInput) {
        when (input) {
            is Input.Events -> input.handleEvents()
        }
    }

    private fun Input.Events.handleEvents() {
        subscribeToInput(
            observable = backButtonClicks,
            disposeBag = disposeBag,
            onSuccess = {
                val numberOfScreensToGoBack = if (isMobilePayReceiptDialog) 1 else 2
                routing.onNext(Routing.Back(numberOfScreensToGoBack))
            }
        )
    }

    sealed class Input : IInput {
        data class Events(
            val backButtonClicks: Observable<Unit>,
        ) : Input()
    }

    sealed class Output : IOutput {
        data class Render(val confirmationPage: ConfirmationPage) : IOutput
    }
}
