/*
 * Profile page payload: header and body may be null, while title, menuItems and buttons are
 * non-null.
 */
package com.zaldeto.zaldeto.model.network.profilepage

data class ProfilePageResponse(
    val header: String?,
    val body: String?,
    val title: String,
    val menuItems: List<ProfilePageMenuItem>,
    val buttons: ProfileButtons
)
