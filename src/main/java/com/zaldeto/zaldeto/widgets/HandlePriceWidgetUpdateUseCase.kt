/*
 * Builds price widget data by requesting the front page for the selected delivery and wraps the
 * outcome in a Single. invoke starts the request on GlobalScope, loading the profile first when
 * the Store holds no delivery id. Each response is then mapped through PriceWidgetViewData.
 * Failures never reach onError: they arrive as UnAuthorized or Error results.
 */
package com.zaldeto.zaldeto.widgets

import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.PermissionManager
import com.zaldeto.zaldeto.managers.PrefsManager
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.store.Store
import com.zaldeto.zaldeto.store.profile.ProfileActions
import com.zaldeto.zaldeto.util.errorCode
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HandlePriceWidgetUpdateUseCase(
        val prefsManager: PrefsManager,
        val permissionManager: PermissionManager,
        val profileActions: ProfileActions
) {

    sealed class UseCaseResult {
        data class Success(val priceWidgetViewData: PriceWidgetViewData) : UseCaseResult()
        data class Error(val throwable: Throwable) : UseCaseResult()
        object UnAuthorized : UseCaseResult()
    }

    /**
     * The Single completes from a background coroutine. A null or empty delivery id is only logged
     * here, and the request still runs.
     */
    operator fun invoke(): Single<UseCaseResult> = Single.create { subscriber ->

        Store.currentState().selectedDelivery?.uniqueId?.takeIf { it.isNotEmpty() } ?: LogManager.log(Throwable("HandlePriceWidgetUpdateUseCase delivery uniqueId: ${Store.currentState().selectedDelivery?.uniqueId}"))

        GlobalScope.launch {
            // Without a selected delivery the profile has to be loaded first
            if(Store.currentState().selectedDelivery?.uniqueId == null) {
                profileActions.fetchProfile()
            }
            // Only the first mapped item completes the Single, because RxJava's emitter ignores
            // later onSuccess calls.
            ConnectionManager.restServiceAdapt
                    .getFrontPage(
                            Store.currentState().selectedDelivery?.uniqueId ?: "",
                            permissionManager.getPushPermissionFromSettings().name
                    ).map { PriceWidgetViewData(it, prefsManager) }
                    .subscribeBy(onError = {
                        when (it.errorCode()) {
                            // Authorization failures (401, 403) are reported without logging; any
                            // other error is both emitted and logged.
                            401, 403 -> subscriber.onSuccess(UseCaseResult.UnAuthorized)
                            else -> {
                                subscriber.onSuccess(UseCaseResult.Error(it))
                                LogManager.log("Error on: handleOnPriceWidgetUpdate()", it)
                            }
                        }
                    }, onNext = {
                        subscriber.onSuccess(UseCaseResult.Success(it))
                    }
            )}
    }
}
