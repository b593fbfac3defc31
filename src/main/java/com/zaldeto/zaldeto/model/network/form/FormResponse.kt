/*
 * Describes a form with its components, receipt pages and already-submitted pages;
 * hasPendingSubmission is nullable but defaults to false.
 */
package com.zaldeto.zaldeto.model.network.form

data class FormResponse (
    val id: Int,
    val title: String,
    val body: String,
    val btnBack:String,
    val storeFormSubmissionLocal: StoreFormSubmissionLocal,
    val components: List<Component>,
    val formReceipts: List<FormReceipt>,
    val formAlreadySubmittedPages: List<FormReceipt>,
    val hasPendingSubmission: Boolean? = false
)
