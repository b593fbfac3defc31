/*
 * Thin network layer for the push settings screen: it fetches the settings for one address as an
 * Observable and sends a single switch change as a Completable, both through the shared
 * ConnectionManager service.
 */
package com.zaldeto.zaldeto.screens.pushsettings

import com.zaldeto.zaldeto.model.network.pushsettings.PushSettingsResponse
import com.zaldeto.zaldeto.model.network.pushsettings.UpdatePushSettings
import com.zaldeto.zaldeto.network.ConnectionManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class PushSettingsModel {
    fun getPushSettings(addressId: String): Observable<PushSettingsResponse> {
        return ConnectionManager.restServiceAdapt.getPushSettings(addressId)
    }

    fun updatePushSettings(uniqueAddressId: String, checked: Boolean, type: String): Completable {
        return ConnectionManager.restServiceAdapt.updatePushSettings(
            UpdatePushSettings(uniqueAddressId, checked, type)
        )
    }
}
