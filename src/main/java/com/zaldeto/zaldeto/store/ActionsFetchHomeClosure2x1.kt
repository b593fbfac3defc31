package com.zaldeto.zaldeto.store

import com.zaldeto.zaldeto.model.EnergyDistributionResponse

import io.reactivex.rxjava3.functions.Function

// Falls back to an empty response when the request fails
internal object ActionsFetchHomeClosure2x1 : Function<Throwable, EnergyDistributionResponse> {
    /**
     * The error is dropped without logging. Callers see only an empty response.
     */
    override fun apply(throwable: Throwable): EnergyDistributionResponse =
        EnergyDistributionResponse()
}
