/*
 * Holds one payment option's display text, its selection flag and optional subscription,
 * confirmation and helper pages.
 */
package com.zaldeto.zaldeto.model

data class PaymentMethod (
        var selected: Boolean,
        var title: String,
        var description: String,
        var buttonLabel: String? = null,
        var subscriptionPage: PaymentMethodSubscriptionPage? = null,
        var confirmationPage: ConfirmationPage? = null,
        var helperPage: HelperPage? = null
)
