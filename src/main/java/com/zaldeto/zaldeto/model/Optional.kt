/*
 * Wraps a possibly null value in an object that is itself never null.
 */
package com.zaldeto.zaldeto.model

/**
 * Works on any receiver, null included, so a null receiver gives Optional(null).
 */
fun <T> T.asOptional(): Optional<T> {
    return Optional(this)
}

data class Optional<T>(val value: T?)
