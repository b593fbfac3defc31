/*
 * Describes an error to display: text or string resource, optional action with label, optional
 * drawable and color resources.
 */
package com.zaldeto.zaldeto.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Every field defaults to null, so callers set only what they need.
 */
data class ErrorMessage(
    val message: String? = null,
    @StringRes
    val messageRes: Int? = null,
    val actionText: String? = null,
    val action: (() -> Unit)? = null,
    @DrawableRes
    val backgroundRes: Int? = null,
    @DrawableRes
    val actionBackgroundRes: Int? = null,
    @ColorRes
    val messageTextColor: Int? = null,
    @ColorRes
    val actionTextColor: Int? = null,
)
