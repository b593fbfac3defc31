/*
 * Sends a payment service subscription for a metering point through the shared REST adapter and
 * returns its completion.
 */
package com.zaldeto.zaldeto.screens.payment.paymentservice.native_

import com.zaldeto.zaldeto.model.network.payment.PaymentCreatePaymentServiceRequest
import com.zaldeto.zaldeto.network.ConnectionManager
import io.reactivex.rxjava3.core.Completable

class PaymentServiceModel {
    fun subscribeToPaymentService(
        registrationNumber: String,
        accountNumber: String,
        meteringPointId: String,
        socialSecurityNumber: String? = null,
    ): Completable {
        // Nothing is subscribed here, so the caller decides when the returned Completable runs.
        // The social security number stays null unless the caller passes one.
        return ConnectionManager.restServiceAdapt.addBS(
            PaymentCreatePaymentServiceRequest(
                registrationNumber,
                accountNumber,
                socialSecurityNumber
            ),
            meteringPointId
        )
    }
}
