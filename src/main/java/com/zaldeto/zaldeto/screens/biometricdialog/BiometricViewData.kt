/*
 * Holds the header, body and two button texts for the biometric prompt, taken from the login page
 * response's touch-ID options.
 */
package com.zaldeto.zaldeto.screens.biometricdialog

import com.zaldeto.zaldeto.model.network.login.LoginPageResponse
import com.zaldeto.zaldeto.util.addArrow

data class BiometricViewData(
    val header: String,
    val body: String,
    val okButton: String,
    val cancelButton: String
) {
    /**
     * Only the enable label is passed through addArrow.
     */
    constructor(response: LoginPageResponse) : this(
        header = response.loginOptions.touchId.header,
        body = response.loginOptions.touchId.body,
        okButton = addArrow(response.loginOptions.touchId.buttons.enable.label),
        cancelButton = response.loginOptions.touchId.buttons.notNow.label
    )
}
