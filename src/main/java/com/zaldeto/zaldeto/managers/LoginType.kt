/*
 * Login methods, each paired with a lowercase snake_case string title.
 */
package com.zaldeto.zaldeto.managers

enum class LoginType(val title: String) {
    AGREEMENT_NUMBER("agreement_number"), EMAIL("email"), BIOMETRIC("biometric")
}
