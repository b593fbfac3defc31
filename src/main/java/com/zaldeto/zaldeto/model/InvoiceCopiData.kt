/*
 * Carries an invoice's payment state; only dueDate may be null.
 */
package com.zaldeto.zaldeto.model

data class InvoiceCopiData(
    val paid: Boolean,
    val canBePaid: Boolean,
    val dueDatePrefix: String,
    val dueDate: String?
)
