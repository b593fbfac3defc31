/*
 * Handles a skip event by stepping the view model through its EV car pages. In each of three page
 * states it routes to the skip button's target when one is set. In the first two states it also
 * moves evCarPageState on to the next page.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.evcar

import com.zaldeto.zaldeto.screens.Routing

internal class EvCarViewModelHandleInputClosure3x5(private val viewModel: EvCarViewModel) : Function1<Unit, Unit> {
    override fun invoke(value: Unit) {
        when (viewModel.evCarPageState) {
            EvCarViewModel.EvCarPageState.HAVE_EV_CAR -> {
                // A null viewData returns before any routing, so the page state stays where it is.
                val viewData = viewModel.viewData ?: return
                // A route is emitted only when both skipBtn and its target are non-null, and
                // targetId is passed on unchanged.
                viewData.skipBtn?.let {
                    it.target?.let { target ->
                        viewModel.routing.onNext(
                            Routing.Target(
                                target,
                                it.targetId
                            )
                        )
                    }
                }
                // The state advances whenever viewData is present, even if no route was emitted;
                // for example, HAVE_EV_CAR with a skip button that has no target still moves to
                // NUMBER_OF_EV_CARS.
                viewModel.evCarPageState = EvCarViewModel.EvCarPageState.NUMBER_OF_EV_CARS
            }
            EvCarViewModel.EvCarPageState.NUMBER_OF_EV_CARS -> {
                val viewData = viewModel.viewData ?: return
                viewData.skipBtn?.let {
                    it.target?.let { target ->
                        viewModel.routing.onNext(
                            Routing.Target(
                                target,
                                it.targetId
                            )
                        )
                    }
                }
                viewModel.evCarPageState = EvCarViewModel.EvCarPageState.NUMBER_OF_KM_IN_EV_CAR
            }
            // The last page routes but leaves evCarPageState unchanged, so repeated skips here
            // emit the same target again.
            EvCarViewModel.EvCarPageState.NUMBER_OF_KM_IN_EV_CAR -> {
                val viewData = viewModel.viewData ?: return
                viewData.skipBtn?.let {
                    it.target?.let { target ->
                        viewModel.routing.onNext(
                            Routing.Target(
                                target,
                                it.targetId
                            )
                        )
                    }
                }
            }
            else -> {}
        }
    }
}
