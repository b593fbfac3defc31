/*
 * Success half of the banner request mapping, giving every banner response a present Optional so
 * it can be paired with the consumption response.
 */
package com.zaldeto.zaldeto.store.consumption

import com.zaldeto.zaldeto.model.CompareConsumptionBannerResponse
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

/**
 * Wraps the banner response in an Optional
 */
object ConsumptionActionsFetchConsumptionForTypeByDatesCompareConsumptionBannerClosure2x1 : Function<CompareConsumptionBannerResponse, Optional<CompareConsumptionBannerResponse>> {
    override fun apply(response: CompareConsumptionBannerResponse): Optional<CompareConsumptionBannerResponse> {
        return Optional.of(response)
    }
}
