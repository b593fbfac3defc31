/*
 * Picks one external id from a delivery selector response, chosen by its fuel type.
 */
package com.zaldeto.zaldeto.store

import com.zaldeto.zaldeto.model.network.GetDeliverySelectorResponse
import com.zaldeto.zaldeto.model.types.EnergyType

class StoreHelpers {
    companion object {
        fun getEanFromDelivery(deliveryResponse: GetDeliverySelectorResponse) =
                when (deliveryResponse.fuelType) {
                    EnergyType.ELECTRICAL -> deliveryResponse.electricityDeliveryExternalIds.first()
                    EnergyType.GAS -> deliveryResponse.gasDeliveryExternalIds.first()
                    // first() throws NoSuchElementException when the chosen list is empty; for
                    // BOTH, electricity ids win and gas ids are used only when there are none,
                    // e.g. electricity [] and gas ["g1"] yields "g1".
                    EnergyType.BOTH -> {
                        val deliveryExternalIds =
                                if (deliveryResponse.electricityDeliveryExternalIds.count() > 0) {
                                    deliveryResponse.electricityDeliveryExternalIds
                                } else {
                                    deliveryResponse.gasDeliveryExternalIds
                                }

                        deliveryExternalIds.first()
                    }
                }
    }
}
