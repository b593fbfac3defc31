/*
 * Wraps a received comparison banner in a present Optional, so it shares one result type with the
 * empty Optional of the error function.
 */
package com.zaldeto.zaldeto.store.consumption

import com.zaldeto.zaldeto.model.CompareConsumptionBannerResponse
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

internal object ConsumptionActionsFetchConsumptionForTypeCompareConsumptionBannerClosure2x1 : Function<CompareConsumptionBannerResponse, Optional<CompareConsumptionBannerResponse>> {

    override fun apply(it: CompareConsumptionBannerResponse): Optional<CompareConsumptionBannerResponse> = Optional.of(it)
}
