// Stand-in for Amplify Auth's result types (hosted AWS Cognito; not rebuilt).
package com.amplifyframework.auth.result

import com.amplifyframework.auth.result.step.AuthSignInStep

class AuthNextSignInStep(val signInStep: AuthSignInStep) {
    override fun toString() = signInStep.name
}

class AuthSignInResult(val nextStep: AuthNextSignInStep)

class AuthResetPasswordResult
