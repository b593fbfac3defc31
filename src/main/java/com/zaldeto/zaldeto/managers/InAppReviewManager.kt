/*
 * Offers the Play in-app review flow at most once per 30 days, and only after the price page has
 * been opened more than twice, using values kept in PrefsManager. The check stores the attempt
 * time as soon as it passes, before the flow is requested, so a failed request still starts a new
 * 30-day wait.
 */
package com.zaldeto.zaldeto.managers

import com.zaldeto.zaldeto.MainActivity
import com.zaldeto.zaldeto.util.ActivityProvider
import com.google.android.play.core.review.ReviewManager

import dk.adaptmobile.amkotlinutil.extensions.toDate

import khronos.days
import khronos.rangeTo

import java.util.Date

class InAppReviewManager(
    private val reviewManager: ReviewManager,
    private val activityProvider: ActivityProvider,
    val prefsManager: PrefsManager
) {

    fun attemptInAppReviewLaunch() {
        if (!shouldReviewAttemptPrompt()) {
            return
        }

        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val activity = activityProvider.activeActivity ?: return@addOnCompleteListener
                val reviewInfo = task.result

                // Assumes the active activity is a MainActivity.
                val flow = reviewManager.launchReviewFlow(activity as MainActivity, reviewInfo)
                flow.addOnCompleteListener {
                    // Completion does not tell whether a review was shown, so this only logs a
                    // marker.
                    LogManager.log(Throwable("App review attempt to launch"))
                }
            }
        }
    }

    private fun shouldReviewAttemptPrompt(): Boolean {
        val lastUpdateDate = prefsManager.lastReviewOpenAttempt.toDate()
        val currentDate = Date()
        // A last attempt 10 days ago falls inside the range and returns false. One 40 days ago,
        // with the page opened 3 times, returns true and records now.
        return if (!(30.days.ago..currentDate).contains(lastUpdateDate) &&
            prefsManager.pricePageOpenedAmount > 2
        ) {
            prefsManager.lastReviewOpenAttempt = currentDate.time
            true
        } else {
            false
        }
    }
}
