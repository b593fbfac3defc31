/*
 * Pairs a type string with a token string, both required and non-null.
 */
package com.zaldeto.zaldeto.model

data class DeeplinkLogin(val type: String, val token: String)
