// Stand-in for the hosted Firebase Crashlytics service (no FirebaseApp here): keeps the user id, logs and recorded exceptions.
package com.google.firebase.crashlytics

/**
 * Kept in memory only; Crashlytics itself sends these to Firebase.
 */
class FirebaseCrashlytics private constructor() {
    var userId = ""
        private set
    val logs = mutableListOf<String>()
    val exceptions = mutableListOf<Throwable>()

    fun setUserId(id: String) {
        userId = id
    }

    fun log(message: String) {
        logs.add(message)
    }

    fun recordException(throwable: Throwable) {
        exceptions.add(throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()
        @JvmStatic fun getInstance(): FirebaseCrashlytics = instance
    }
}
