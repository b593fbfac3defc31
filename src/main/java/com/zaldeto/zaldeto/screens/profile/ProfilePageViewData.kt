/*
 * Pairs the profile page response with a biometrics flag for the profile screen.
 */
package com.zaldeto.zaldeto.screens.profile

import com.zaldeto.zaldeto.model.network.profilepage.ProfilePageResponse

data class ProfilePageViewData(
    val content: ProfilePageResponse,
    val usesBiometrics: Boolean
)
