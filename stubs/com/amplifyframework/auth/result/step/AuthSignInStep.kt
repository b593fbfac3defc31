// Stand-in for Amplify Auth's sign-in steps (hosted AWS Cognito; not rebuilt).
package com.amplifyframework.auth.result.step

/**
 * Amplify has more sign-in steps than these two.
 */
enum class AuthSignInStep { CONFIRM_SIGN_IN_WITH_CUSTOM_CHALLENGE, DONE }
