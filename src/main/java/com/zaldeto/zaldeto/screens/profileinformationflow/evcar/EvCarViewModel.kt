/*
 * Runs a three-step flow about electric cars: whether the user has one, how many, and a kilometre
 * count. The init block loads the page for targetId, prefills the three answers from it and shows
 * the first step. handleInput then moves evCarPageState forward on Next and back on Back, emitting
 * one Output per step. Answers stay in the mutable fields until updateEvFlow passes them to
 * profileActions and routes to the next button's target.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.evcar

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.AccessibilityManager
import com.zaldeto.zaldeto.managers.TextManager
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.store.profile.ProfileActions
import com.jakewharton.rxbinding4.InitialValueObservable

import dk.adaptmobile.amkotlinutil.extensions.subscribeToInput

import io.reactivex.rxjava3.core.Observable

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EvCarViewModel(val targetId: Int) : BaseViewModel(), KoinComponent {

    private val profileActions by inject<ProfileActions>()
    private val textManager by inject<TextManager>()
    private val accessibilityManager by inject<AccessibilityManager>()

    /**
     * Steps in the order Next walks through them; Back walks the same order in reverse.
     */
    enum class EvCarPageState { HAVE_EV_CAR, NUMBER_OF_EV_CARS, NUMBER_OF_KM_IN_EV_CAR }

    sealed class Input : IInput {
        object BackButtonClicks : IInput
        data class Events(
            val nextClicked: Observable<Unit>,
            val textChanges: InitialValueObservable<CharSequence>,
            val editorActions: Observable<Int>,
            val skipButtonClicks: Observable<Unit>
        ) : IInput

        data class HaveEvCarSelected(val isSelected: Boolean) : Input()
        data class SetNumberOfEvsSize(val size: Int) : Input()
        data class AnnounceNumberOfPersons(val text: String) : Input()
    }

    sealed class Output : IOutput {
        data class ShowView(val viewData: EvCarViewData) : IOutput
        data class ShowHaveEvCarState(val viewData: HaveEvCarPageViewData) : IOutput
        data class ShowNumberOfEvsState(val viewData: NumberOfEvCarsPageViewData) : IOutput
        data class ShowNumberOfKmInEvCar(val viewData: NumberOfKmInEvCarPageViewData) : IOutput
        object HideKeyboard : IOutput
    }

    /**
     * Stays null until the page request succeeds, and most step handlers return early while it is
     * null.
     */
    internal var viewData: EvCarViewData? = null
    internal var evCarPageState = EvCarPageState.HAVE_EV_CAR
    /**
     * The three answers start as the server's current values and are later overwritten by inputs
     * from the view.
     */
    internal var haveEvCar: Boolean? = null
    internal var evCarCount: Int? = null
    internal var evCarKmLastMonth: Int? = null

    init {
        // The error callback is empty, so on failure nothing is shown and viewData stays null;
        // Back on the first step still routes back.
        ConnectionManager.restServiceAdaptCombined.getInformationFlowEvCarPage(targetId).subscribe({ evCarPage ->
            viewData = EvCarViewData(evCarPage, textManager)
            viewData?.let {
                haveEvCar = it.haveEvCarPage.haveEvCar
                evCarCount = it.numberOfEvCarsPage.currentCount
                evCarKmLastMonth = it.numberOfKmInEvCarPage.currentCount
                output.onNext(Output.ShowView(it))
                // Every successful load resets the flow to the first step, whatever step was
                // active before.
                evCarPageState = EvCarPageState.HAVE_EV_CAR
                output.onNext(Output.ShowHaveEvCarState(it.haveEvCarPage))
            }
        }, { })
    }

    override fun handleInput(input: IInput) {
        when (input) {
            is Input.BackButtonClicks -> {
                when (evCarPageState) {
                    EvCarPageState.HAVE_EV_CAR -> {
                        routing.onNext(Routing.Back())
                    }
                    EvCarPageState.NUMBER_OF_EV_CARS -> {
                        evCarPageState = EvCarPageState.HAVE_EV_CAR
                        // The state is moved back before the null check, so with no view data only
                        // the state changes and nothing is emitted.
                        output.onNext(Output.ShowHaveEvCarState(viewData?.haveEvCarPage ?: return))
                    }
                    EvCarPageState.NUMBER_OF_KM_IN_EV_CAR -> {
                        evCarPageState = EvCarPageState.NUMBER_OF_EV_CARS
                        output.onNext(Output.ShowNumberOfEvsState(viewData?.numberOfEvCarsPage ?: return))
                    }
                }
            }
            is Input.Events -> {
                // input is smart-cast to Input.Events here, so this call resolves to the private
                // overload rather than recursing into this method.
                handleInput(input)
            }
            is Input.SetNumberOfEvsSize -> {
                // Only stores the value; nothing is emitted until Next is pressed.
                evCarCount = input.size
            }
            is Input.AnnounceNumberOfPersons -> {
                accessibilityManager.announceForAccessibility(input.text)
            }
            is Input.HaveEvCarSelected -> {
                haveEvCar = input.isSelected
            }
        }
    }

    private fun handleInput(input: Input.Events) {
        // These subscriptions are added to disposeBag and live as long as it does.
        input.nextClicked.subscribeToInput(disposeBag) {
            when (evCarPageState) {
                EvCarPageState.HAVE_EV_CAR -> {
                    viewData ?: return@subscribeToInput
                    evCarPageState = EvCarPageState.NUMBER_OF_EV_CARS
                    // Only an explicit false skips ahead: false saves 0 cars, 0 km and false, then
                    // leaves the flow, while null still goes on to the count step.
                    if (haveEvCar == false) {
                        updateEvFlow(0, 0, false)
                        return@subscribeToInput
                    }
                    output.onNext(Output.ShowNumberOfEvsState(viewData?.numberOfEvCarsPage ?: return@subscribeToInput))
                }
                EvCarPageState.NUMBER_OF_EV_CARS -> {
                    viewData ?: return@subscribeToInput
                    evCarPageState = EvCarPageState.NUMBER_OF_KM_IN_EV_CAR
                    // A count of 0 routes straight to the next button's target without calling
                    // updateEvFlow, and a null count goes on to the kilometre step. If the target
                    // is null, nothing is routed, but the state has already advanced.
                    if (evCarCount == 0) {
                        viewData?.nextBtn?.let {
                            routing.onNext(
                                Routing.Target(
                                    target = it.target ?: return@subscribeToInput,
                                    data = it.targetId
                                )
                            )
                        }
                        return@subscribeToInput
                    } else {
                        output.onNext(
                            Output.ShowNumberOfKmInEvCar(
                                viewData?.numberOfKmInEvCarPage ?: return@subscribeToInput
                            )
                        )
                    }
                }
                EvCarPageState.NUMBER_OF_KM_IN_EV_CAR -> {
                    // Sends the stored answers as they stand, so any that were never set are
                    // passed as null.
                    updateEvFlow(evCarKmLastMonth, evCarCount, haveEvCar)
                }
            }
        }

        // Text changes, filtered editor actions and skip clicks go to separate handler objects
        // built around this view model.
        input.textChanges.subscribeToInput(disposeBag, EvCarViewModelHandleInputClosure3x2(this))

        val actualEditorActions = input.editorActions.filter(EvCarViewModelHandleInputClosure3x3)
        actualEditorActions.subscribeToInput(disposeBag, EvCarViewModelHandleInputClosure3x4(this))

        input.skipButtonClicks.subscribeToInput(disposeBag, EvCarViewModelHandleInputClosure3x5(this))
    }

    /**
     * The parameters default to null, so callers pass only the answers they have.
     */
    internal fun updateEvFlow(evCarKmLastMonth: Int? = null, evCarCount: Int? = null, haveEvCar: Boolean? = null) {
        // The update is started without being awaited, so the routing below does not wait for it
        // to finish.
        GlobalScope.async {
            profileActions.updateEvCar(evCarKmLastMonth, evCarCount, haveEvCar)
        }

        viewData?.let { data ->
            data.nextBtn.target?.let {
                routing.onNext(
                    Routing.Target(
                        target = it,
                        data = data.nextBtn.targetId
                    )
                )
            }
        }
    }
}
