/*
 * One profile menu entry, whose type supplies its icon; contentPageId may be null.
 */
package com.zaldeto.zaldeto.model.network.profilepage

data class ProfilePageMenuItem(
    val title: String,
    val type: ProfileMenuType,
    val contentPageId: Int?,
    val sortOrder: Int
)
