/*
 * Wraps the expand action that is offered for a details section.
 */
package com.zaldeto.zaldeto.model

data class TallyDetailsAction(
    val expand: TallyDetailsExpandAction
)
