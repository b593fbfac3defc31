/*
 * Flattens a network form Component into a non-null view model for the form page, turning a
 * missing label, value or error label into an empty string and a missing required flag into false.
 * Nested field properties are converted through their own view-data constructors, and visibility
 * is worked out from the sibling components passed in.
 */
package com.zaldeto.zaldeto.screens.formpage

import com.zaldeto.zaldeto.model.network.form.Component
import com.zaldeto.zaldeto.model.network.form.ComponentType

data class ComponentViewData(
    val componentId: Int,
    val type: ComponentType,
    val label: String,
    val value: String,
    val isRequired: Boolean,
    val dependsOnComponentId: Int?,
    val textFieldProperties: TextFieldPropertiesViewData?,
    val dateFieldProperties: DateFieldPropertiesViewData?,
    val numericFieldProperties: NumericFieldPropertiesViewData?,
    val isNotShown: Boolean,
    val errorLabel: String,
    val voiceOver: String
) {
    constructor(component: Component, components: List<Component>) : this(
        componentId = component.id,
        type = component.componentType,
        label = component.label ?: "",
        value = component.value ?: "",
        isRequired = component.required ?: false,
        dependsOnComponentId = component.dependsOnComponentId,
        textFieldProperties = component.textFieldProperties?.let { TextFieldPropertiesViewData(it) },
        dateFieldProperties = component.dateFieldProperties?.let { DateFieldPropertiesViewData(it) },
        numericFieldProperties = component.numericFieldProperties?.let {
            NumericFieldPropertiesViewData(
                it
            )
        },
        isNotShown = component.dependsOnComponentId?.let {
            // The component is hidden when its parent has an empty value, or when no component
            // with that id is in the list, because firstOrNull then gives null. For example,
            // depending on id 5 while component 5 has value "" hides it. A component with no
            // dependency is always shown.
            components.firstOrNull { c -> c.id == it }?.value.isNullOrEmpty()
        } ?: false,
        errorLabel = component.errorLabel ?: "",
        voiceOver = component.a11y.voiceOver
    )
}
