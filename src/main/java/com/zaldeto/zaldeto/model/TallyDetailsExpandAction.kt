/*
 * An expand action that carries only its label.
 */
package com.zaldeto.zaldeto.model

data class TallyDetailsExpandAction(
    val label: TallyDetailsExpandActionLabel
)
