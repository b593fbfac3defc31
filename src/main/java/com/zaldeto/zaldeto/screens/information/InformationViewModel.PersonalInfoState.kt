/*
 * Profile data for one information page, held in nullable fields so that missing profile pieces
 * become nulls rather than errors.
 */
package com.zaldeto.zaldeto.screens.information

import com.zaldeto.zaldeto.store.profile.Profile
import com.zaldeto.zaldeto.store.profile.ProfileRelationship

data class PersonalInfoState(
    val page: Profile.InformationPage?,
    val customerName: String?,
    val relationships: List<ProfileRelationship>?,
    val preferredAddress: Profile.Delivery?,
    val houseHoldSize: String?
)
