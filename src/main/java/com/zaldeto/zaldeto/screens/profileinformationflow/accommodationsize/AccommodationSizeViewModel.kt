/*
 * A view model for the screen where the user enters the accommodation size as a number. On
 * creation it fetches the page content for targetId and emits it as ShowAccommodationSizePage. The
 * view then sends Events once, and those streams drive validation, saving and routing. Two shared
 * fields link the flows: the latest typed text and the fetched page data.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.accommodationsize

import android.view.inputmethod.EditorInfo
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.screens.Routing
import com.jakewharton.rxbinding4.InitialValueObservable
import dk.adaptmobile.amkotlinutil.extensions.subscribeToInput
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class AccommodationSizeViewModel(val targetId: Int) : BaseViewModel() {
    /**
     * Holds the latest text from textChanges and is null until the first emission; the value is
     * only read when next is triggered.
     */
    private var currentInputTextValue: String? = null
    /**
     * Set only when the fetch succeeds; while it is null, next and skip show no error and route
     * nowhere.
     */
    private var viewData: AccommodationSizeViewData? = null

    sealed class Input : IInput {
        object BackButtonClicks : Input()
        data class Events(
            val nextClicked: Observable<Unit>,
            val skipClicked: Observable<Unit>,
            val textChanges: InitialValueObservable<CharSequence>,
            val editorActions: Observable<Int>
        ) : IInput
    }

    sealed class Output : IOutput {
        data class ShowAccommodationSizePage(val viewData: AccommodationSizeViewData) : IOutput
        data class ShowInputErrorText(val errorText: String) : IOutput
        object HideKeyBoard : IOutput
    }

    init {
        // On failure the error is only logged, so viewData stays null and the screen gets no
        // content.
        ConnectionManager.restServiceAdaptCombined.getInformationFlowAccommodationSizePage(targetId)
            .subscribeBy(onError = {
                LogManager.log(it)
            }, onSuccess = { response ->
                viewData = AccommodationSizeViewData(response)
                output.onNext(Output.ShowAccommodationSizePage(AccommodationSizeViewData(response)))
            })
    }

    override fun handleInput(input: IInput) {
        when (input) {
            is Input.Events -> {
                input.nextClicked.subscribeToInput(disposeBag) {
                    handleInputAndNavigate()
                }
                input.skipClicked.subscribeToInput(disposeBag) {
                    // Skip routes only if the skip button has a target; its targetId may be null.
                    viewData?.skipBtn?.target?.let {
                        routing.onNext(Routing.Target(it, viewData?.skipBtn?.targetId))
                    }
                }
                input.textChanges.subscribeToInput(disposeBag) {
                    currentInputTextValue = it.toString()
                }
                // The keyboard's "next" action submits the entered size
                input.editorActions
                    .filter { it == EditorInfo.IME_ACTION_NEXT }
                    .subscribeToInput(disposeBag) {
                        // Uses the same path as a next click; HideKeyBoard is emitted even when
                        // validation shows an error.
                        handleInputAndNavigate()
                        output.onNext(Output.HideKeyBoard)
                    }
            }
            is Input.BackButtonClicks -> {
                routing.onNext(Routing.Back())
            }
        }
    }

    private fun handleInputAndNavigate() {
        // Both "0" and "00" count as zero and show the error text, while "45" passes.
        if (currentInputTextValue.isNullOrEmpty() || currentInputTextValue?.toInt() == 0) {
            viewData?.errorNotSelected?.let {
                output.onNext(Output.ShowInputErrorText(it))
            }
        } else {
            val inputValue = currentInputTextValue?.toInt() ?: return

            // Starts the update without waiting for it, so navigation below happens before the
            // save finishes.
            GlobalScope.async {
                actions.profile.updateAccommodationSize(inputValue)
            }

            viewData?.nextBtn?.target?.let {
                routing.onNext(Routing.Target(it, viewData?.nextBtn?.targetId))
            }
        }
    }
}
