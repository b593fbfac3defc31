/*
 * Pairs a fixed set of error cases with their string codes; being sealed keeps when-branches
 * exhaustive.
 */
package com.zaldeto.zaldeto.model

sealed class ErrorCode(val value: String) {
    object UnknownCustomerNumber : ErrorCode("E14")
    object InvalidInput : ErrorCode("E17")
    object PasswordMustBeUsed : ErrorCode("E18")
    object UnknownEANNumber : ErrorCode("E19")
    object NotDefinedError: ErrorCode("NotDefined")
}
