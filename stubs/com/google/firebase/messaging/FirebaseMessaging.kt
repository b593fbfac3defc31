// Stand-in for the hosted Firebase Cloud Messaging client (no FirebaseApp here): hands back a fixed push token.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {
    val token: Task<String> get() = Tasks.forResult(pushToken)

    companion object {
        private val instance = FirebaseMessaging()
        // Settable, so a test can change the token handed back.
        @JvmStatic var pushToken = "stand-in-push-token"
        @JvmStatic fun getInstance(): FirebaseMessaging = instance
    }
}
