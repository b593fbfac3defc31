/*
 * Retries loading after a no-network error by showing a skeleton loader, waiting, refetching data
 * and hiding the loader, all in a coroutine on the main thread.
 */
package com.zaldeto.zaldeto

import com.zaldeto.zaldeto.model.types.LoadingType
import com.zaldeto.zaldeto.store.Selector
import com.zaldeto.zaldeto.store.Store

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

internal class MainActivityShowNoNetworkErrorRetryFetchClosure1x1(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        GlobalScope.async(Dispatchers.Main) {
            activity.actions.showLoading(LoadingType.SKELETON)
            // Suspends for two seconds without blocking the main thread.
            delay(2000)

            // The profile is fetched only when the store holds none yet.
            if (Store.currentState().profile == null) activity.actions.profile.fetchProfile()

            // The metering point id is read from the store state at this step, after the profile
            // step.
            activity.actions.fetchAndClearData(Selector.getMeteringPointId(Store.currentState()))
            activity.actions.hideLoading()
        }
    }
}
