/*
 * Sends a single push-setting change for an address to the REST service.
 */
package com.zaldeto.zaldeto.screens.marketing

import com.zaldeto.zaldeto.model.network.pushsettings.UpdatePushSettings
import com.zaldeto.zaldeto.network.ConnectionManager
import io.reactivex.rxjava3.core.Completable

class MarketingModel {

    /**
     * Wraps the three arguments in one UpdatePushSettings request. Nothing is subscribed here; the
     * caller gets the service's Completable back.
     */
    fun updatePushSettings(
        uniqueAddressId: String,
        checked: Boolean,
        type: String
    ): Completable {
        return ConnectionManager.restServiceAdapt.updatePushSettings(
            UpdatePushSettings(
                uniqueAddressId,
                checked,
                type
            )
        )
    }
}
