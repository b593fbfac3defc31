/*
 * Maps an authentication error string onto a fixed set of error cases that callers can branch on.
 * Every match ignores case, and the first branch that matches wins. Any string that matches
 * nothing, including an empty one, becomes Unknown.
 */
package com.zaldeto.zaldeto.managers

sealed class AWSError {
    object UsernamePasswordMismatch : AWSError()
    object ClosedAccount : AWSError()
    object NoActiveAgreement : AWSError()
    object PasswordAttemptsExceeded : AWSError()
    object UserNotFound : AWSError()
    object LimitExceeded : AWSError()
    object Unknown : AWSError()

    companion object {
        // errorType is the Cognito exception name, or a message that contains it
        fun getErrorFromString(errorType: String): AWSError = when {
            // This branch is checked before NotAuthorized, so "NotAuthorizedException: Password
            // attempts exceeded" maps to PasswordAttemptsExceeded and not to
            // UsernamePasswordMismatch.
            errorType.contains("Password attempts exceeded", true) ||
                errorType.contains("TooManyFailedAttempts", true) -> PasswordAttemptsExceeded
            errorType.contains("ClosedAccount", true) -> ClosedAccount
            errorType.contains("NoActiveAgreement", true) -> NoActiveAgreement
            errorType.contains("UserNotFound", true) -> UserNotFound
            errorType.contains("LimitExceeded", true) -> LimitExceeded
            errorType.contains("NotAuthorized", true) -> UsernamePasswordMismatch
            else -> Unknown
        }
    }
}
