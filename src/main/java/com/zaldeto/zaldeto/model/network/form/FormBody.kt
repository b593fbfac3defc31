/*
 * Carries a form's id, an address id and its component values.
 */
package com.zaldeto.zaldeto.model.network.form

data class FormBody(
    val id: Int,
    val addressId: String,
    val components: List<FormComponentModel>
)
