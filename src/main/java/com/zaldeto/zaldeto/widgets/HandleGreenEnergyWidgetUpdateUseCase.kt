/*
 * Builds a Single that loads the green energy widget's data and always reports the outcome as a
 * UseCaseResult value. A coroutine makes sure a delivery is selected, requests the front page with
 * that delivery's id and the push permission setting, and wraps the response in
 * GreenEnergyWidgetViewData. Failures become either UnAuthorized or Error.
 */
package com.zaldeto.zaldeto.widgets

import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.PermissionManager
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.store.Store
import com.zaldeto.zaldeto.store.profile.ProfileActions
import com.zaldeto.zaldeto.util.errorCode
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class HandleGreenEnergyWidgetUpdateUseCase(
    private val permissionManager: PermissionManager,
    val profileActions: ProfileActions
) : KoinComponent {

    /**
     * Failures are emitted through onSuccess as Error or UnAuthorized, so subscribers read every
     * outcome from this type rather than from onError.
     */
    sealed class UseCaseResult {
        data class Success(val greenEnergyWidgetViewData: GreenEnergyWidgetViewData) : UseCaseResult()
        data class Error(val throwable: Throwable) : UseCaseResult()
        object UnAuthorized : UseCaseResult()
    }

    operator fun invoke(): Single<UseCaseResult> = Single.create { emitter ->
        GlobalScope.launch {
            // Without a selected delivery the front page can't be requested, so load the profile first
            if (Store.currentState().selectedDelivery?.uniqueId == null) {
                // The store is read again below, so a delivery selected by this fetch is used for
                // the request.
                profileActions.fetchProfile()
            }

            // If no delivery is selected even after the profile fetch, an empty id is sent.
            ConnectionManager.restServiceAdapt.getFrontPage(
                Store.currentState().selectedDelivery?.uniqueId ?: "",
                permissionManager.getPushPermissionFromSettings().name
            ).map {
                GreenEnergyWidgetViewData(it)
            }.subscribeBy(onNext = {
                emitter.onSuccess(UseCaseResult.Success(it))
            }, onError = {
                when (it.errorCode()) {
                    // These codes become UnAuthorized and are not logged, unlike the other errors.
                    401, 403 -> {
                        emitter.onSuccess(UseCaseResult.UnAuthorized)
                    }

                    else -> {
                        emitter.onSuccess(UseCaseResult.Error(it))
                        LogManager.log("Error on: handleOnGreenEnergyWidgetUpdate()", it)
                    }
                }
            })
        }
    }
}
