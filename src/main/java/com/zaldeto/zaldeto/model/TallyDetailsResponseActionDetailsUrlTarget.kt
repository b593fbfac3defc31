/*
 * Couples a display label with a plain string target, as the PDF download uses.
 */
package com.zaldeto.zaldeto.model

data class TallyDetailsResponseActionDetailsUrlTarget(val label: String, val target: String)
