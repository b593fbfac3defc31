/*
 * Holds an invoice PDF: file name, MIME type and content as text.
 */
package com.zaldeto.zaldeto.model

data class InvoicePdf(
    val fileName: String,
    val mimeType: String,
    val fileContent: String
)
