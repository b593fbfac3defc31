/*
 * Error payload of a message and an error type, each defaulting to empty.
 */
package com.zaldeto.zaldeto.util

data class AWSErrorResponse(val message: String = "", val errorType: String = "")
