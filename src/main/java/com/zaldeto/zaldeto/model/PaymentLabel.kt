/*
 * Groups four non-null display strings that describe one payment's timing and amounts.
 */
package com.zaldeto.zaldeto.model

data class PaymentLabel (
    val periode: String,
    val dueData: String,
    val remainingAmount: String,
    val paid: String
)
