/*
 * Pairs a back action using a routing target with a PDF download action targeted by a string.
 */
package com.zaldeto.zaldeto.model

data class TallyDetailsResponseAction(
    val back: TallyDetailsResponseActionDetails,
    val downloadPdf: TallyDetailsResponseActionDetailsUrlTarget
)
