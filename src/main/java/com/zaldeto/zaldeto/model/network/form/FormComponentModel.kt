/*
 * Holds one component's answer by id; each typed value defaults to null.
 */
package com.zaldeto.zaldeto.model.network.form

data class FormComponentModel(
    val id: Int,
    val numericValue: Int? = null,
    val textValue: String? = null,
    val booleanValue: Boolean? = null,
    val dateValue: String? = null,
    val dawaAddressId: String? = null
)
