/*
 * Drives the profile screen: on creation it asks for the profile to be fetched if absent, then
 * pairs the store's profile page with a one-shot biometrics flag and pushes the result to output
 * as view data. User taps arrive through handleInput and become routing events, except logout,
 * which goes to AuthManager. The store connection is bound to disposeBag.
 */
package com.zaldeto.zaldeto.screens.profile

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.AuthManager
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.model.network.profilepage.ProfilePageResponse
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.screens.contentpage.ContentViewModel
import com.zaldeto.zaldeto.store.State
import com.zaldeto.zaldeto.store.Store
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Observables
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * hasBiometrics emits once, so its single value is reused for every later profile update.
 */
class ProfileViewModel(hasBiometrics: Single<Boolean>) : BaseViewModel() {
    sealed class Input : IInput {
        object BackButtonClick : IInput
        object InfoClick : IInput
        object AboutClick : IInput
        object LogoutClick : IInput
        object SettingsClick : IInput
        object ContractsClick : IInput
    }

    sealed class Output : IOutput {
        class ViewDataUpdated(val data: ProfilePageViewData) : Output()
    }

    data class ProfileState(
        val profilePage: ProfilePageResponse?
    )

    init {
        /**
         * The fetch is started but not awaited, so the stream below may first see no page and then
         * wait for the fetch to reach the store.
         */
        GlobalScope.async { actions.profile.fetchProfileIfEmpty() }

        val mapStateToProfile = { state: State -> ProfileState(profilePage = state.profile?.pages?.profilePage) }
        /**
         * combineLatest emits nothing until both sources have produced a value; after that, each
         * store change re-emits with the last biometrics flag.
         */
        Observables.combineLatest(Store.connect(stateToProps = mapStateToProfile, disposeBag = disposeBag), hasBiometrics.toObservable())
            .subscribe(
                {
                    // Updates without a profile page are dropped rather than rendered as empty
                    // data.
                    val profilePage = it.first.profilePage ?: return@subscribe
                    val data = ProfilePageViewData(content = profilePage, usesBiometrics = it.second)
                    output.onNext(Output.ViewDataUpdated(data = data))
                },
                { t: Throwable -> LogManager.log("Error on: Output.ViewDataUpdated", t) }
            )
    }

    override fun handleInput(input: IInput) {
        // Each listed Input maps to exactly one action; any other IInput is ignored.
        when (input) {
            is Input.BackButtonClick -> routing.onNext(Routing.Back())
            is Input.LogoutClick -> AuthManager.logout()
            is Input.InfoClick -> routing.onNext(Routing.Profile.Information())
            is Input.SettingsClick -> routing.onNext(Routing.Profile.Settings())
            is Input.AboutClick -> routing.onNext(Routing.Content(contentPageId = "about_my_oersted", contentType = ContentViewModel.ContentPageType.Identifier, parent = false))
            is Input.ContractsClick -> routing.onNext(Routing.Profile.Contracts())
        }
    }
}
