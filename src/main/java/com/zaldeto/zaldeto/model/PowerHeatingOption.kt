/*
 * Immutable value holding one option's display label, its string value and a selected flag.
 */
package com.zaldeto.zaldeto.model

data class PowerHeatingOption(val label: String,
                              val value: String,
                              val selected: Boolean)
