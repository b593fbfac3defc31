/*
 * Decides when to route to the push-permission pre-prompt and records "ask me later" choices in
 * preferences. Dialog results travel through a PublishSubject.
 */
package com.zaldeto.zaldeto.managers

import android.content.Context
import com.zaldeto.zaldeto.screens.Routing
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import java.util.concurrent.TimeUnit

class PushManager(
    private val prefsManager: PrefsManager,
    private val permissionManager: PermissionManager,
    context: Context
) {

    private val pushNotificationPermissionDialogResult: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Returned as a Subject, so callers can both publish results and observe them. Because it is a
     * PublishSubject, a subscriber only sees results sent after it subscribed.
     */
    fun getPushNotificationPermissionDialogResult(): Subject<Boolean> = pushNotificationPermissionDialogResult

    // Shows the push pre-prompt unless push is allowed or (when respectAskMeLater) "ask me later" was chosen lately
    fun askNotification(routing: PublishSubject<Routing>, respectAskMeLater: Boolean, parent: Boolean) {
        if (permissionManager.hasPushPermission()) return
        // For example, if the user was last asked 10 days ago, the 30-day interval has not passed
        // and nothing is routed. With respectAskMeLater false, the dialog is routed anyway.
        if (respectAskMeLater && System.currentTimeMillis() - prefsManager.pushNotificationLastAsked < ASK_ME_LATER_INTERVAL) return
        routing.onNext(Routing.PushDialog(parent))
    }

    fun handleAskMeLaterTime() {
        // The stored time is what askNotification measures the 30-day interval from.
        prefsManager.pushNotificationLastAsked = System.currentTimeMillis()
        prefsManager.pushNotificationAskedCount = prefsManager.pushNotificationAskedCount + 1
    }

    companion object {
        private val ASK_ME_LATER_INTERVAL = TimeUnit.DAYS.toMillis(30)
    }
}
