/*
 * Sends errors and messages to both Timber and Firebase Crashlytics, with Crashlytics injected
 * lazily through Koin on first use. Throwables are recorded as non-fatal exceptions after
 * getEnhancedStackTrace, while plain priority/tag messages go only to the Crashlytics log.
 */
package com.zaldeto.zaldeto.managers

import com.google.firebase.crashlytics.FirebaseCrashlytics
import dk.adaptmobile.amkotlinutil.util.getEnhancedStackTrace
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

object LogManager : KoinComponent {
    private val crashlytics: FirebaseCrashlytics by inject()

    fun log(throwable: Throwable) {
        Timber.e(throwable)
        crashlytics.recordException(throwable.getEnhancedStackTrace())
    }

    fun log(
        message: String,
        throwable: Throwable
    ) {
        // Timber output is skipped when no tree is planted, but Crashlytics still records.
        if (Timber.treeCount() > 0) {
            Timber.e("$message - $throwable")
        }
        // Wrapping in a new Throwable makes the message the recorded exception's message, with the
        // original as its cause.
        crashlytics.recordException(Throwable(message, throwable).getEnhancedStackTrace())
    }

    fun log(
        priority: Int,
        tag: String,
        message: String
    ) {
        if (Timber.treeCount() > 0) {
            Timber.e("[priority: $priority][tag: $tag]: $message")
        }
        crashlytics.log("Priority: $priority, Tag: $tag, Message: $message")
    }
}
