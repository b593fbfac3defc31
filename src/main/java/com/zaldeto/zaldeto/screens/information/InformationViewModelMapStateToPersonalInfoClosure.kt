/*
 * Maps the whole store State to a PersonalInfoState: the information page and household size for
 * the metering point chosen by Selector, plus the customer name, relationships and one delivery.
 */
package com.zaldeto.zaldeto.screens.information

import com.zaldeto.zaldeto.store.Selector
import com.zaldeto.zaldeto.store.State

internal object InformationViewModelMapStateToPersonalInfoClosure : (State) -> PersonalInfoState by ({
        val profile = it.profile
        /**
         * The page is keyed by the selected metering point id; any null link in this chain gives a
         * null page.
         */
        val page = profile?.pages?.informationPage?.get(Selector.getMeteringPointId(it))
        val customerName = profile?.customerName
        val relationships = profile?.relationships
        val houseHoldSize = profile?.pages?.informationPage?.get(Selector.getMeteringPointId(it))?.houseHoldSize
        // Falls back to the first delivery when the preferred one is not found
        val delivery = profile?.deliveries?.get(it.profile!!.preferredDelivery)
            ?: profile?.deliveries?.toList()?.firstOrNull()?.second

        PersonalInfoState(page, customerName, relationships, delivery, houseHoldSize)
    })
