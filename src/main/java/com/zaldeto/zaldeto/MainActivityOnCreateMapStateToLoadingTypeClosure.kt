/*
 * Maps a store State to a LoadingState that carries only its loadingType.
 */
package com.zaldeto.zaldeto

import com.zaldeto.zaldeto.store.State

internal object MainActivityOnCreateMapStateToLoadingTypeClosure : (State) -> LoadingState {
    override fun invoke(it: State): LoadingState =
        LoadingState(it.loadingType)
}
