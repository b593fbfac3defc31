/*
 * Drives the biometric opt-in dialog. On creation it shows a fast loader, fetches the login page
 * and emits its texts as PageFetched, hiding the loader whether the fetch succeeds or fails. It
 * subscribes to the click streams from the view. The add button only signals AddButtonClicked, and
 * the view answers with a biometric result stream sent back as a BiometricDialog input. A SUCCESS
 * result routes back and enables biometric login, the three cancel statuses are ignored, and any
 * other status emits the touch_id_error message.
 */
package com.zaldeto.zaldeto.screens.biometricdialog

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.AuthManager
import com.zaldeto.zaldeto.managers.BiometricManager
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.model.ErrorMessage
import com.zaldeto.zaldeto.model.types.LoadingType
import com.zaldeto.zaldeto.screens.Routing
import dk.adaptmobile.amkotlinutil.extensions.subscribeOnAndroidMain
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

//ViewModel

class BiometricDialogViewModel : BaseViewModel() {
    private val model = BiometricDialogModel()

    /**
     * Loader calls are launched on Dispatchers.Main so they run on the main thread whatever thread
     * the fetch callbacks arrive on.
     */
    init {
        GlobalScope.launch(Dispatchers.Main) {
            actions.showLoading(LoadingType.FAST)
        }

        val pageFetched = model.getLoginPage()

        // Both callbacks hide the loader, so a failed fetch does not leave it showing; on failure
        // no page text is emitted.
        pageFetched.subscribe({ response ->
            val data = BiometricViewData(response)

            output.onNext(Output.PageFetched(data))

            GlobalScope.launch(Dispatchers.Main) {
                actions.hideLoading()
            }
        }, {
            LogManager.log("Error on: getLoginPage()", it)

            GlobalScope.launch(Dispatchers.Main) {
                actions.hideLoading()
            }
        })
    }

    override fun handleInput(input: IInput) {
        when (input) {
            is Input.AddButtonClick -> handleAddButtonClick(input.clicks)
            is Input.NotNowButtonClick -> handleNotNowButtonClick(input.clicks)
            is Input.BiometricDialog -> handleBiometricDialog(input.biometricResult)
        }
    }

    private fun handleAddButtonClick(clicks: Observable<Unit>) {
        clicks
            .subscribeOnAndroidMain()
            .subscribe {
                output.onNext(Output.AddButtonClicked)
            }
    }

    private fun handleBiometricDialog(biometricResult: Single<BiometricManager.BiometricStatus>) {
        // Cancelling or pressing the negative button ends quietly, while unexpected statuses
        // surface an error to the user.
        biometricResult.subscribe({ result ->
            when (result) {
                BiometricManager.BiometricStatus.SUCCESS -> {
                    handleAuthenticationSuccess()
                }
                BiometricManager.BiometricStatus.ERROR_CANCELLED -> Unit
                BiometricManager.BiometricStatus.ERROR_NEGATIVE_BUTTON -> Unit
                BiometricManager.BiometricStatus.ERROR_USER_CANCELED -> Unit
                else -> error.onNext(ErrorMessage(messageRes = R.string.touch_id_error))
            }
        }, {
            LogManager.log("Error on: handleBiometricResult()", it)
        })
    }

    private fun handleAuthenticationSuccess() {
        routing.onNext(Routing.Back())
        AuthManager.enableBiometric()
    }

    private fun handleNotNowButtonClick(clicks: Observable<Unit>) {
        clicks
            .subscribeOnAndroidMain()
            .subscribe {
                routing.onNext(Routing.Back())
            }
    }

    sealed class Input : IInput {
        data class AddButtonClick(val clicks: Observable<Unit>) : Input()
        data class NotNowButtonClick(val clicks: Observable<Unit>) : Input()
        /**
         * This class implements IInput directly instead of extending Input, so it is not a
         * subclass of the sealed Input; handleInput still matches it by type.
         */
        data class BiometricDialog(val biometricResult: Single<BiometricManager.BiometricStatus>) :
            IInput
    }

    sealed class Output : IOutput {
        object AddButtonClicked : Output()
        /**
         * Like BiometricDialog, this class implements IOutput directly rather than extending
         * Output.
         */
        data class PageFetched(val viewData: BiometricViewData) : IOutput
    }
}
