/*
 * Fetches the cheapest-period widget data for the currently selected delivery and reports the
 * outcome as one result value. An RxJava Single wraps a coroutine that may first load the profile,
 * then requests the widget by the delivery's uniqueId and maps the response to view data using
 * prefsManager. Each outcome is then emitted through onSuccess as a UseCaseResult.
 */
package com.zaldeto.zaldeto.widgets

import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.PrefsManager
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.store.Store
import com.zaldeto.zaldeto.store.profile.ProfileActions
import com.zaldeto.zaldeto.util.errorCode
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HandleCheapestPeriodWidgetUpdateUseCase(
        val prefsManager: PrefsManager,
        val profileActions: ProfileActions
) {

    operator fun invoke(): Single<UseCaseResult> {
        return Single.create { emitter ->
            GlobalScope.launch {
                // Without a selected delivery the profile has to be loaded first
                if (Store.currentState().selectedDelivery?.uniqueId == null) {
                    // The Store is read again below, after this call, instead of reusing the id
                    // checked above.
                    profileActions.fetchProfile()
                }
                // If the id is still null after the profile step, the request is sent with an
                // empty string rather than skipped.
                ConnectionManager.restServiceAdapt
                        .getCheapestPeriodWidget(
                                Store.currentState().selectedDelivery?.uniqueId ?: ""
                        )
                        .map {
                            CheapestPeriodWidgetViewData(
                                    cheapestPeriodWidgetResponse = it,
                                    prefsManager = prefsManager
                            )
                        }
                        .subscribeBy(
                                onError = {
                                    when (it.errorCode()) {
                                        // A 401 or 403 ends as UnAuthorized without logging; the
                                        // Single still succeeds, so callers branch on the result
                                        // type rather than handling onError.
                                        401, 403 -> emitter.onSuccess(UseCaseResult.UnAuthorized)
                                        else -> {
                                            emitter.onSuccess(UseCaseResult.Error(it))
                                            LogManager.log("Error on: handleOnCheapestPeriodWidgetUpdate()", it)
                                        }
                                    }
                                },
                                onNext = {
                                    emitter.onSuccess(UseCaseResult.Success(it))
                                }
                        )
            }
        }
    }

    sealed class UseCaseResult {

        data class Error(val throwable: Throwable) : UseCaseResult()

        data class Success(val cheapestPeriodWidgetViewData: CheapestPeriodWidgetViewData) : UseCaseResult()

        /**
         * A singleton is enough here because this outcome carries no data.
         */
        object UnAuthorized : UseCaseResult()

    }

}
