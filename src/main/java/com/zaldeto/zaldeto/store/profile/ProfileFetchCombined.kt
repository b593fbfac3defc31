/*
 * Holds the delivery list and the profile page together so they can pass through zip as one value.
 */
package com.zaldeto.zaldeto.store.profile

import com.zaldeto.zaldeto.model.network.GetDeliverySelectorResponse
import com.zaldeto.zaldeto.model.network.profilepage.ProfilePageResponse

/**
 * A container for the network responses
 */
data class ProfileFetchCombined(val deliveries: List<GetDeliverySelectorResponse>, val profilePage: ProfilePageResponse) {
    /**
     * Prints the label Combined in place of the class name; equals and hashCode stay data-class
     * generated.
     */
    override fun toString(): String = "Combined(deliveries=$deliveries, profilePage=$profilePage)"
}
