// Stand-in for Amplify Auth's session and user-attribute types (hosted AWS Cognito; not rebuilt).
package com.amplifyframework.auth

open class AuthSession(val isSignedIn: Boolean)

data class AuthUserAttribute(val key: String, val value: String)
