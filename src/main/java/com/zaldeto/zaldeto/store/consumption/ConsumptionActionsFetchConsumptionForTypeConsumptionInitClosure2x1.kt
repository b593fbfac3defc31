/*
 * Chooses the gas table source for a consumption fetch. When the store's selected fuel type, read
 * at apply time, is GAS, it requests the table for ean; otherwise it emits an empty table.
 */
package com.zaldeto.zaldeto.store.consumption

import com.zaldeto.zaldeto.model.GasTableResponse
import com.zaldeto.zaldeto.model.TableViewTexts
import com.zaldeto.zaldeto.model.network.consumption.ConsumptionResponse
import com.zaldeto.zaldeto.model.types.EnergyType
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.store.Store
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class ConsumptionActionsFetchConsumptionForTypeConsumptionInitClosure2x1(
    private val ean: String
): Function<ConsumptionResponse, ObservableSource<out GasTableResponse>> {

    override fun apply(it: ConsumptionResponse): ObservableSource<out GasTableResponse> {

        // The same empty table replaces any error from the gas request, so this stream does not
        // fail.
        val emptyObject = GasTableResponse(
            tableViewTexts = TableViewTexts(),
            tableRows = listOf()
        )

        return when {

            Store.currentState().selectedFuelType == EnergyType.GAS -> ConnectionManager.restServiceAdapt.getGasTable(deliveryId = ean).onErrorReturn { emptyObject }

            else -> Observable.just(emptyObject)
        }
    }
}
