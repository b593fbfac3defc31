// Stand-in for Amplify's Cognito auth plugin and session (hosted AWS Cognito sign-in; not rebuilt).
package com.amplifyframework.auth.cognito

import com.amplifyframework.auth.AuthSession

class AWSCognitoAuthPlugin

class AWSCognitoUserPoolTokens(val accessToken: String, val idToken: String, val refreshToken: String)

class AuthSessionResult<T>(val value: T?)

class AWSCognitoAuthSession(val userPoolTokens: AuthSessionResult<AWSCognitoUserPoolTokens>) : AuthSession(userPoolTokens.value != null)
