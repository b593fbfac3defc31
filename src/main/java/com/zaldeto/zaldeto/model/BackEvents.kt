/*
 * Enumerates back events; its single constant is UPDATE_PAYMENT.
 */
package com.zaldeto.zaldeto.model

enum class BackEvents {
    UPDATE_PAYMENT
}
