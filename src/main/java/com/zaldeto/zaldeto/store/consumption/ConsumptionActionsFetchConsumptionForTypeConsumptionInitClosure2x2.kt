/*
 * Combines a consumption response and a gas table into a pair, the same inner pair type that the
 * ForType consumer reads as its first element.
 */
package com.zaldeto.zaldeto.store.consumption

import com.zaldeto.zaldeto.model.GasTableResponse
import com.zaldeto.zaldeto.model.network.consumption.ConsumptionResponse
import io.reactivex.rxjava3.functions.BiFunction

internal object ConsumptionActionsFetchConsumptionForTypeConsumptionInitClosure2x2: BiFunction<ConsumptionResponse, GasTableResponse, Pair<ConsumptionResponse, GasTableResponse>> {

    override fun apply(consumption: ConsumptionResponse, gas: GasTableResponse) = consumption to gas
}
