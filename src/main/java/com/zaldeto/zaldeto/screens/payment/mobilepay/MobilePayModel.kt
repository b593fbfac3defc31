/*
 * Thin data source that adds MobilePay for a metering point by calling the shared REST adapter.
 */
package com.zaldeto.zaldeto.screens.payment.mobilepay

import com.zaldeto.zaldeto.model.network.payment.MobilePayResponse
import com.zaldeto.zaldeto.network.ConnectionManager
import io.reactivex.rxjava3.core.Observable

class MobilePayModel {
    /**
     * Returns the adapter's Observable unchanged.
     */
    fun addMobilePay(meteringPointId: String, uri: String): Observable<MobilePayResponse> =
        ConnectionManager.restServiceAdapt.addMobilePay(meteringPointId, uri)
}
