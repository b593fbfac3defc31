/*
 * Registers a card with the REST service: the order id, optional subscription id and card number
 * form one request body, while the metering point id is passed separately.
 */
package com.zaldeto.zaldeto.screens.payment.epay

import com.zaldeto.zaldeto.model.network.payment.PaymentCreateCardRequest
import com.zaldeto.zaldeto.network.ConnectionManager
import io.reactivex.rxjava3.core.Completable

class PaymentEpayModel {

    fun createCard(
        orderId: String,
        subscriptionId: String?,
        cardNumber: String,
        meteringPointId: String
    ): Completable {
        return ConnectionManager.restServiceAdapt.addEpay(
            PaymentCreateCardRequest(orderId, subscriptionId, cardNumber),
            meteringPointId
        )
    }

}
