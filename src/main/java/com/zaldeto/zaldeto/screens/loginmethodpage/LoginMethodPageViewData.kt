/*
 * Flattens a LoginMethodPageResponse into the strings the page shows, plus a fixed routing target.
 */
package com.zaldeto.zaldeto.screens.loginmethodpage

import com.zaldeto.zaldeto.model.network.LoginMethodPageResponse
import com.zaldeto.zaldeto.model.types.RoutingTarget

data class LoginMethodPageViewData(
    val header: String,
    val body: String,
    val subBody: String,
    val oneTimeLoginButtonText: String,
    val emailPasswordLoginButtonText: String,
    val emailPasswordLoginButtonTarget: RoutingTarget
) {
    /**
     * Null button labels become empty strings, and the target is always LOGIN_PAGE whatever the
     * response holds.
     */
    constructor(response: LoginMethodPageResponse) : this(
        response.header,
        response.body,
        response.subBody,
        response.buttons.oneTimeLogin.label.orEmpty(),
        response.buttons.emailPasswordLogin.label.orEmpty(),
        RoutingTarget.LOGIN_PAGE
    )
}
