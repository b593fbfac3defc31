/*
 * Pairs two non-null Button values, although each label inside them may still be null.
 */
package com.zaldeto.zaldeto.model.network

data class LoginMethodPageButtons(
    val emailPasswordLogin: Button,
    val oneTimeLogin: Button,
)
