/*
 * Fetches the profile while the screen shows a loading state, then drives the WebView through
 * LoadUrl, InjectJS and PageVisible. The page URL is sent whether or not the fetch succeeds. Only
 * a loaded profile allows the sign-in injection, which carries the stored tokens and the profile's
 * name.
 */
package com.zaldeto.zaldeto.screens.andelwebview

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.PrefsManager
import com.zaldeto.zaldeto.model.network.profile.ProfileResponse
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.screens.Routing
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.core.component.inject
import timber.log.Timber

class AndelWebViewModel(val url: String) : BaseViewModel() {

    /**
     * Stays null if getProfile fails, and then PageLoaded produces no InjectJS.
     */
    var profile: ProfileResponse? = null
    val prefsManager: PrefsManager by inject()

    init {
        // Loading stays on from construction until the page reports PageVisible.
        loadingSimpleFast.onNext(true)
        ConnectionManager.restServiceAdapt.getProfile()
            .subscribeBy(
                onNext = {
                    output.onNext(Output.LoadUrl(url))
                    profile = it
                },
                onError = {
                    if (Timber.treeCount() > 0) Timber.e(it, "Error getting profile")
                    output.onNext(Output.LoadUrl(url))
                }
            )
    }

    override fun handleInput(input: IInput) {
        if (input is Input.PageLoaded && profile != null) {
            output.onNext(
                Output.InjectJS(
                    url = url,
                    accessToken = prefsManager.accessToken ?: "",
                    idToken = prefsManager.idToken ?: "",
                    refreshToken = prefsManager.refreshToken ?: "",
                    username = "${profile?.firstName} ${profile?.lastName}"
                )
            )
        } else if (input is Input.PageVisible) {
            // Ends the loading state that init turned on.
            loadingSimpleFast.onNext(false)
        }
    }

    fun backClicked() {
        routing.onNext(Routing.Back())
    }

    sealed class Output : IOutput {
        data class LoadUrl(val url: String) : Output()
        data class InjectJS(
            val url: String,
            val accessToken: String,
            val idToken: String,
            val refreshToken: String,
            val username: String
        ) : Output()
    }

    sealed class Input : IInput {
        object PageLoaded: Input()
        object PageVisible: Input()
    }
}
