/*
 * Texts for two push dialog states, accept and not accepted, each with a title, a body and two
 * button labels.
 */
package com.zaldeto.zaldeto.model.network.pushdialog

data class PushDialogResponse(
    val acceptPushTitle: String,
    val acceptPushBody: String,
    val acceptPushPrimaryButton: String,
    val acceptPushSecondaryButton: String,
    val pushNotAcceptedTitle: String,
    val pushNotAcceptedBody: String,
    val pushNotAcceptedPrimaryButton: String,
    val pushNotAcceptedSecondaryButton: String
)
