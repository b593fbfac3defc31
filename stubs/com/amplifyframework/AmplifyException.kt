// Stand-in for Amplify's AmplifyException (Amplify is a hosted AWS service; no real Amplify runs here).
package com.amplifyframework

/**
 * Amplify's own class also takes a recovery suggestion.
 */
open class AmplifyException(message: String, cause: Throwable? = null) : Exception(message, cause)
