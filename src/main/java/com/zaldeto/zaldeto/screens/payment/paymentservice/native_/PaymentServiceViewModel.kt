/*
 * Drives a payment-service subscription form. Text streams from three fields save the latest value
 * in formInput and revalidate on every emission, keeping one message per failing field in
 * errorBag. On submit, any remaining errors are emitted as a ValidationError. Otherwise the stored
 * values go to PaymentServiceModel, and on success the payment data is reloaded before routing to
 * the confirmation page. All Rx subscriptions are added to disposeBag.
 */
package com.zaldeto.zaldeto.screens.payment.paymentservice.native_

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.model.ErrorMessage
import com.zaldeto.zaldeto.model.PaymentMethodSubscriptionPage
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.store.Store
import com.jakewharton.rxbinding4.InitialValueObservable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * paymentMethodSubscriptionPage supplies the error texts and the confirmation page, and
 * meteringPointId is sent with the subscription and used to reload the payment-method page.
 */
class PaymentServiceViewModel(private val paymentMethodSubscriptionPage: PaymentMethodSubscriptionPage, val meteringPointId: String) : BaseViewModel() {
  sealed class Input : BaseViewModel.IInput {
    class RegistrationNumberInput(val input: InitialValueObservable<CharSequence>) : Input()
    class AccountNumberInput(val input: InitialValueObservable<CharSequence>) : Input()
    class SocialSecurityNumberNumberInput(val input: InitialValueObservable<CharSequence>) : Input()
    object SubscribeClick : Input()
    object BackButtonClick : Input()
  }

  sealed class Output : BaseViewModel.IOutput {
    class ValidationError(val errors: HashMap<PaymentServiceFormField, String>) : Output()
  }

  private val model = PaymentServiceModel()
  /**
   * An empty map is the only condition that lets handleSubmit send the request.
   */
  private var errorBag = HashMap<PaymentServiceFormField, String>()
  private val formInput = HashMap<PaymentServiceFormField, String>()

  override fun handleInput(input: BaseViewModel.IInput) {
    when (input) {
      is Input.BackButtonClick -> routing.onNext(Routing.Back())
      is Input.RegistrationNumberInput -> input.input.subscribe {
        // An InitialValueObservable emits the field's current text on subscription, so each bound
        // field is stored and validated once before the user types.
        formInput[PaymentServiceFormField.REGISTRATION_NUMBER] = it.toString()
        validateRegistrationNumber(it.toString())
      }.addTo(disposeBag)
      is Input.AccountNumberInput -> input.input.subscribe {
        formInput[PaymentServiceFormField.ACCOUNT_NUMBER] = it.toString()
        validateAccountNumber(it.toString())
      }.addTo(disposeBag)
      is Input.SocialSecurityNumberNumberInput -> input.input.subscribe {
        formInput[PaymentServiceFormField.SOCIAL_SECURITY_NUMBER] = it.toString()
        validateSocialSecurityNumber(it.toString())
      }.addTo(disposeBag)
      is Input.SubscribeClick -> handleSubmit()
    }
  }

  private fun handleSubmit() {
    if (errorBag.size != 0) {
      // The live errorBag is emitted as it is, not a copy, and the request is not sent.
      output.onNext(Output.ValidationError(errorBag))
      return
    }

    val accountNumber = formInput[PaymentServiceFormField.ACCOUNT_NUMBER].orEmpty()
    val socialSecurityNumber = formInput[PaymentServiceFormField.SOCIAL_SECURITY_NUMBER].orEmpty()
    val registrationNumber =  formInput[PaymentServiceFormField.REGISTRATION_NUMBER].orEmpty()

    // Stays on until either the refresh coroutine finishes or the request fails.
    loadingSimpleFast.onNext(true)

    model.subscribeToPaymentService(registrationNumber, accountNumber, meteringPointId, socialSecurityNumber)
        .subscribe({
          // Refresh payment data before showing the receipt
          GlobalScope.async(Dispatchers.Main) {
            // Both refresh calls run on the main dispatcher and finish before the loader is hidden
            // and the receipt is shown.
            actions.payment.getPaymentMethodPage(meteringPointId)
            actions.payment.fetchPayment(Store.currentState().selectedDelivery)
            loadingSimpleFast.onNext(false)
            // The page passed to the constructor is used here, not the reloaded one; if it has no
            // confirmationPage, the loader hides and no route is emitted.
            paymentMethodSubscriptionPage.confirmationPage?.let {
              routing.onNext(Routing.PaymentReceipt(it))
            }
          }
        }, {
          LogManager.log("Error on: handleSubmit()", it)
          // Any failure shows the same generic string resource, then leaves the screen.
          error.onNext(ErrorMessage(messageRes = R.string.touch_id_error))
          loadingSimpleFast.onNext(false)
          routing.onNext(Routing.Back())
        }).addTo(disposeBag)
  }

  private fun validateRegistrationNumber(value: String) {
    // Only the length is checked: "123" and "12345" set the error, "1234" clears it, and so do
    // letters such as "abcd".
    if (value.length != 4) {
      // The page's text takes precedence, and the literal is used only when errors or the field is
      // null.
      errorBag[PaymentServiceFormField.REGISTRATION_NUMBER] =  paymentMethodSubscriptionPage.errors?.regNumberNotValid?: "Reg NR. er påkrævet"
    } else {
      errorBag.remove(PaymentServiceFormField.REGISTRATION_NUMBER)
    }
  }

  private fun validateAccountNumber(value: String) {
    // Only emptiness is checked, so any non-empty text such as "1" is accepted.
    if (value.isEmpty()) {
      errorBag[PaymentServiceFormField.ACCOUNT_NUMBER] =  paymentMethodSubscriptionPage.errors?.accountNumberNotValid?: "Kontonummer er påkrævet"
    } else {
      errorBag.remove(PaymentServiceFormField.ACCOUNT_NUMBER)
    }
  }

  private fun validateSocialSecurityNumber(value: String) {
    // Exactly ten characters are required, for example "0123456789", and the content is not
    // checked.
    if (value.length != 10) {
      errorBag[PaymentServiceFormField.SOCIAL_SECURITY_NUMBER] =  paymentMethodSubscriptionPage.errors?.cprNumberNotValid?: "CPR skal være på 10 karaktere"
    } else {
      errorBag.remove(PaymentServiceFormField.SOCIAL_SECURITY_NUMBER)
    }
  }
}
