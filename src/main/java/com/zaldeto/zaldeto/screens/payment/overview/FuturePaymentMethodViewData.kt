/*
 * Converts a FuturePaymentMethod model into a flat record for the payment overview screen, copying
 * its title, method and metering point id and lifting the nested button's label and target to
 * top-level fields.
 */
package com.zaldeto.zaldeto.screens.payment.overview

import com.zaldeto.zaldeto.model.FuturePaymentMethod
import com.zaldeto.zaldeto.model.types.PaymentMethodType
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.util.addArrow

data class FuturePaymentMethodViewData(
    val title: String,
    val paymentMethod: PaymentMethodType,
    val meteringPointId: String,
    val buttonLabel: String,
    val buttonTarget: RoutingTarget,
) {
    /**
     * buttonLabel holds the button label after it passes through addArrow, not the model's raw
     * text.
     */
    constructor(
        futurePaymentMethod: FuturePaymentMethod,
    ) : this(
        title = futurePaymentMethod.title,
        paymentMethod = futurePaymentMethod.paymentMethod,
        meteringPointId = futurePaymentMethod.meteringPointId,
        buttonLabel = futurePaymentMethod.button.label.addArrow(),
        buttonTarget = futurePaymentMethod.button.target,
    )
}
