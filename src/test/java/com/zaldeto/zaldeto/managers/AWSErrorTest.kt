/*
 * Checks that getErrorFromString maps each error name the backend sends to its AWSError case, and
 * that a name it does not list falls back to Unknown.
 */
package com.zaldeto.zaldeto.managers

import org.junit.Assert.assertEquals
import org.junit.Test

class AWSErrorTest {

    @Test
    fun mapsTheErrorNamesTheBackendSends() {
        assertEquals(AWSError.UsernamePasswordMismatch, AWSError.getErrorFromString("NotAuthorizedException"))
        assertEquals(AWSError.UserNotFound, AWSError.getErrorFromString("UserNotFoundException"))
        // This input is a message text, not an exception name.
        assertEquals(AWSError.PasswordAttemptsExceeded, AWSError.getErrorFromString("Password attempts exceeded"))
        assertEquals(AWSError.LimitExceeded, AWSError.getErrorFromString("LimitExceededException"))
        assertEquals(AWSError.Unknown, AWSError.getErrorFromString("InternalErrorException"))
    }
}
