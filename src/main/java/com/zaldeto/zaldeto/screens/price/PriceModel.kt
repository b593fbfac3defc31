/*
 * Fetches price-page data for the price screen: both methods pass their arguments straight to the
 * shared REST adapter on ConnectionManager, sending the aggregation type as its value, and return
 * the resulting Observable unchanged; getPricePageInit sends no start or end bounds.
 */
package com.zaldeto.zaldeto.screens.price

import com.zaldeto.zaldeto.model.network.price.PricePageResponse
import com.zaldeto.zaldeto.network.ConnectionManager
import io.reactivex.rxjava3.core.Observable

class PriceModel {
    fun getPricePage(deliveryId: String, start: String?, end: String?, aggregationType: PricePageResponse.AggregationType): Observable<PricePageResponse> {
        return ConnectionManager.restServiceAdapt.getPricePage(deliveryId, start, end, aggregationType.value)
    }

    fun getPricePageInit(deliveryId: String, aggregationType: PricePageResponse.AggregationType): Observable<PricePageResponse> {
        return ConnectionManager.restServiceAdapt.getPricePageInit(deliveryId, aggregationType.value)
    }
}
