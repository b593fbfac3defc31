/*
 * Defines three outcomes a validation can report: valid, invalid or incomplete.
 */
package com.zaldeto.zaldeto.model

enum class Validation {
    VALID, INVALID, INCOMPLETE
}
