/*
 * Keys naming the three form fields that validation errors can target.
 */
package com.zaldeto.zaldeto.screens.payment.paymentservice.native_

enum class PaymentServiceFormField {
    REGISTRATION_NUMBER,
    ACCOUNT_NUMBER,
    SOCIAL_SECURITY_NUMBER
}
