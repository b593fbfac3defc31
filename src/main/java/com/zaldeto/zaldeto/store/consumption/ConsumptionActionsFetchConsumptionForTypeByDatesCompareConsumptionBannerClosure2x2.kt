/*
 * Discards the throwable and yields an empty Optional, which the consumption handler turns into a
 * null banner response.
 */
package com.zaldeto.zaldeto.store.consumption

import com.zaldeto.zaldeto.model.CompareConsumptionBannerResponse
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

/**
 * Maps a failed banner request to an empty Optional
 */
object ConsumptionActionsFetchConsumptionForTypeByDatesCompareConsumptionBannerClosure2x2 : Function<Throwable, Optional<CompareConsumptionBannerResponse>> {
    override fun apply(response: Throwable): Optional<CompareConsumptionBannerResponse> {
        return Optional.empty()
    }
}
