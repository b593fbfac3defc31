/*
 * Runs the initial data load for the tab host and relays each state posted on the shared
 * initial-load bus to its view as an OnInitialLoad output. The load shows a skeleton and stops
 * early if the store already has state. Otherwise it gets a profile, fetches data for its metering
 * point and posts the result to the bus.
 */
package com.zaldeto.zaldeto.screens.bottomnavigation

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.model.DeepLinkType
import com.zaldeto.zaldeto.model.types.LoadingType
import com.zaldeto.zaldeto.store.Selector
import com.zaldeto.zaldeto.store.State
import com.zaldeto.zaldeto.store.Store
import com.zaldeto.zaldeto.util.RxEventBus
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class BottomNavigationViewModel : BaseViewModel() {

  init {
    handleInitialLoad()
    RxEventBus.onInitialLoad
      .subscribeBy(
        onNext = { output.onNext(Output.OnInitialLoad(it)) }
      )
  }

  sealed class Input : IInput

  sealed class Output : IOutput {
    data class OnInitialLoad(val state: State) : IOutput
  }

  private fun handleInitialLoad() {
    actions.showLoading(LoadingType.SKELETON)
    GlobalScope.async(Dispatchers.Main) {
      if (Selector.isStateEmpty(Store.currentState()).not()) {
        actions.hideLoading()
        return@async
      }
      val fetchedProfile = try {
        // Reuses the stored state when a profile is present; otherwise it fetches one.
        val profile = if (Store.currentState().profile != null) Store.currentState() else actions.profile.fetchProfile()
        actions.fetchAndClearData(Selector.getMeteringPointId(profile))
        profile
      } finally {
        actions.hideLoading()
      }
      RxEventBus.onInitialLoad.onNext(fetchedProfile)
    }
  }

  fun navigateToDeepLinkRoute(deepLink: DeepLinkType) {
    // A null route posts nothing.
    routing.onNext(deepLink.route ?: return)
  }

  override fun handleInput(input: IInput) {
    when (input) {
    }
  }
}
