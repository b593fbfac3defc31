/*
 * Holds the four strings the push dialog shows, picking one of the response's two text sets based
 * on the notification permission result.
 */
package com.zaldeto.zaldeto.screens.pushdialog

import com.zaldeto.zaldeto.managers.PermissionManager.PermissionResult
import com.zaldeto.zaldeto.model.network.pushdialog.PushDialogResponse

data class PushDialogViewData(val pushTitle: String, val pushBody: String, val pushPrimaryButton: String, val pushSecondaryButton: String) {

    /**
     * A Denied result takes every pushNotAccepted field, and any other result takes every
     * acceptPush field. This keeps the title, body and both buttons from the same set, never
     * mixed.
     */
    constructor(pushDialogResponse: PushDialogResponse, permissionResult: PermissionResult) : this (
        if (permissionResult == PermissionResult.Denied) pushDialogResponse.pushNotAcceptedTitle else pushDialogResponse.acceptPushTitle,
        if (permissionResult == PermissionResult.Denied) pushDialogResponse.pushNotAcceptedBody else pushDialogResponse.acceptPushBody,
        if (permissionResult == PermissionResult.Denied) pushDialogResponse.pushNotAcceptedPrimaryButton else pushDialogResponse.acceptPushPrimaryButton,
        if (permissionResult == PermissionResult.Denied) pushDialogResponse.pushNotAcceptedSecondaryButton else pushDialogResponse.acceptPushSecondaryButton
    )
}
