package com.zaldeto.zaldeto.store

import com.zaldeto.zaldeto.model.AppReviewEnabledResponse

import io.reactivex.rxjava3.functions.Function

// Falls back to a default response when the request fails
internal object ActionsFetchHomeClosure2x2 : Function<Throwable, AppReviewEnabledResponse> {
    /**
     * The error is dropped without logging. Callers see only a default-constructed response.
     */
    override fun apply(throwable: Throwable): AppReviewEnabledResponse =
        AppReviewEnabledResponse()
}
