/*
 * Supplies push dialog content by returning the shared REST adapter's getPushDialog Observable
 * directly, adding no mapping or scheduling.
 */
package com.zaldeto.zaldeto.screens.pushdialog

import com.zaldeto.zaldeto.model.network.pushdialog.PushDialogResponse
import com.zaldeto.zaldeto.network.ConnectionManager
import io.reactivex.rxjava3.core.Observable

class PushDialogModel {

    fun getPushDialog(): Observable<PushDialogResponse> {
        return ConnectionManager.restServiceAdapt.getPushDialog()
    }
}
