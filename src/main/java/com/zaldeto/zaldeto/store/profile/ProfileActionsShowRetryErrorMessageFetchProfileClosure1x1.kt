/*
 * Retries the profile fetch behind a skeleton loader and returns the State produced by hiding the
 * loader.
 */
package com.zaldeto.zaldeto.store.profile

import com.zaldeto.zaldeto.model.types.LoadingType
import com.zaldeto.zaldeto.store.Selector
import com.zaldeto.zaldeto.store.State
import com.zaldeto.zaldeto.store.Store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Call fetch profile with loading
 */
internal class ProfileActionsShowRetryErrorMessageFetchProfileClosure1x1(private val profileActions: ProfileActions) : suspend (CoroutineScope) -> State {
    override suspend fun invoke(scope: CoroutineScope): State {
        profileActions.actions.showLoading(LoadingType.SKELETON)
        // Suspends for two seconds without blocking the thread, so the skeleton stays visible at
        // least that long.
        delay(2_000)
        // The metering point is read after the delay, and the value fetchProfile returns is not
        // used.
        profileActions.fetchProfile(Selector.getMeteringPointId(Store.currentState()))
        return profileActions.actions.hideLoading()
    }
}
