/*
 * Holds the show and hide texts for an expand/collapse toggle.
 */
package com.zaldeto.zaldeto.model

data class TallyDetailsExpandActionLabel(val show: String, val hide: String)
