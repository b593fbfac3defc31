/*
 * Describes one form component from network data: its kind, texts, optional per-kind settings and
 * an optional id of a component it depends on.
 */
package com.zaldeto.zaldeto.model.network.form

/**
 * Only required has a default, false, and it may also hold null.
 */
data class Component(
    val id: Int,
    val componentType: ComponentType,
    val componentKey: String,
    val label: String?,
    val a11y: A11y,
    val value: String?,
    val errorLabel: String?,
    val required: Boolean? = false,
    val dateFieldProperties: DateFieldProperties?,
    val textFieldProperties: TextFieldProperties?,
    val numericFieldProperties: NumericFieldProperties?,
    val dependsOnComponentId: Int?
)
