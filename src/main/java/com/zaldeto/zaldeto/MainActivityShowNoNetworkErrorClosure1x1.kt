/*
 * Runs an error message's optional action, then schedules a check one second later that shows the
 * no-network error again if the activity is still offline.
 */
package com.zaldeto.zaldeto

import android.os.Handler

import com.zaldeto.zaldeto.model.ErrorMessage

import dk.adaptmobile.amkotlinutil.model.PostDelay

internal class MainActivityShowNoNetworkErrorClosure1x1(
    private val errorMessage: ErrorMessage,
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        errorMessage.action?.invoke()

        // The no-argument Handler binds to the calling thread's Looper, so this must be invoked on
        // a thread that has one.
        val handler = Handler()
        val runnable = NoNetworkRetryRunnable(activity)
        handler.postDelayed(runnable, 1000L)
        PostDelay(handler, runnable)
    }
}
