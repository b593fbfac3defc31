/*
 * Maps the full store State to a HomeState holding only its home field, which may be null.
 */
package com.zaldeto.zaldeto.screens.home

import com.zaldeto.zaldeto.store.State

internal object HomeViewModelGetFrontPageDataMapStateToHomeClosure : (State) -> HomeState {

    override fun invoke(state: State): HomeState {
        return HomeState(home = state.home)
    }
}
