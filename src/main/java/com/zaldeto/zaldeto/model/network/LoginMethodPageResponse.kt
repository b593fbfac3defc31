/*
 * Holds a login-method page's header, body texts and button set.
 */
package com.zaldeto.zaldeto.model.network

class LoginMethodPageResponse(
    val header: String,
    val body: String,
    val subBody: String,
    val buttons: LoginMethodPageButtons
)
