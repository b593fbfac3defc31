/*
 * Holds the back button label (page.backButton) and the rows of the payment method list.
 */
package com.zaldeto.zaldeto.screens.payment.method

import com.xwray.groupie.Group

data class PaymentViewData(
    val previousPageHeader: String,
    val paymentTypes: List<Group>
)
