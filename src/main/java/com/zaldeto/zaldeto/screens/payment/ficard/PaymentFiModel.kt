/*
 * Issues the subscribe call for one metering point through the shared REST adapter, returned as a
 * Completable.
 */
package com.zaldeto.zaldeto.screens.payment.ficard

import com.zaldeto.zaldeto.network.ConnectionManager
import io.reactivex.rxjava3.core.Completable

class PaymentFiModel {
    fun createPaymentInvoiceSubscription(meteringPointId: String): Completable = ConnectionManager.restServiceAdapt.addFIK(meteringPointId)
}
