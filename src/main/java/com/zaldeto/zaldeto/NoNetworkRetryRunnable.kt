package com.zaldeto.zaldeto

// Shows the no-network error again if the device is still offline
class NoNetworkRetryRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        // Connectivity is read when the runnable runs, not when it is posted.
        if (!activity.isOnline) activity.showNoNetworkError()
    }
}
