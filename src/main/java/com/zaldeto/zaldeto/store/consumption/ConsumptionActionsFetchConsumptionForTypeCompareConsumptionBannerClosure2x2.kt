/*
 * Maps any Throwable to an empty Optional banner and discards the error itself, so the result type
 * matches the wrapping function's.
 */
package com.zaldeto.zaldeto.store.consumption

import com.zaldeto.zaldeto.model.CompareConsumptionBannerResponse
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

internal object ConsumptionActionsFetchConsumptionForTypeCompareConsumptionBannerClosure2x2 : Function<Throwable, Optional<CompareConsumptionBannerResponse>> {

    override fun apply(it: Throwable): Optional<CompareConsumptionBannerResponse> = Optional.empty()
}
