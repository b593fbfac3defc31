/*
 * Loads the push-permission dialog content, pairs it with the push permission state read once at
 * construction, and emits the result as DialogFetched. The view hands its click streams in through
 * handleInput. What an accept click does depends on that captured permission: not yet granted
 * signals the push manager and marks the native dialog as shown, while denied opens the app's
 * notification settings. Both accept paths emit AcceptClicked and route back, and ask-later
 * records its time and routes back carrying AskMeLater.
 */
package com.zaldeto.zaldeto.screens.pushdialog

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.PermissionManager
import com.zaldeto.zaldeto.managers.PrefsManager
import com.zaldeto.zaldeto.managers.PushManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.screens.Routing
import dk.adaptmobile.amkotlinutil.extensions.subscribeOnAndroidMain
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PushDialogViewModel : BaseViewModel(), KoinComponent {

    sealed class Input : IInput {
        data class AcceptClick(val clicks: Observable<Unit>) : Input()
        data class AskLaterClick(val clicks: Observable<Unit>) : Input()
    }

    sealed class Output : IOutput {
        data class DialogFetched(val viewData: PushDialogViewData) : IOutput
        object AcceptClicked: Output()
    }

    private val pushManager: PushManager by inject()
    private val prefsManager: PrefsManager by inject()
    private val permissionManager: PermissionManager by inject()
    private val context: Context by inject()

    private val model = PushDialogModel()
    /**
     * Read once as a snapshot; the click handlers below use this value even if the user changes
     * the setting while the dialog is open.
     */
    private val permission = permissionManager.getPushPermissionFromSettings()

    /**
     * Only the ask-later path sends this marker as routing data, so whoever receives Routing.Back
     * can tell it apart from an accept.
     */
    object AskMeLater

    init {
        model.getPushDialog().subscribeBy(
            onError = { LogManager.log(it) },
            onNext = {
                val data = PushDialogViewData(it, permission)
                output.onNext(Output.DialogFetched(data))
            })
    }

    override fun handleInput(input: IInput) {
        if(input is Input.AcceptClick) {
            handleAcceptClick(input.clicks)
        } else if(input is Input.AskLaterClick) {
            handleAskLaterClick(input.clicks)
        }
    }

    private fun handleAcceptClick(clicks: Observable<Unit>) {
        // The permission is fixed when a click stream arrives, so only one branch ever subscribes
        // to that stream.
        when (permission) {
            is PermissionManager.PermissionResult.NotGranted -> {
                clicks
                    .subscribeOnAndroidMain()
                    .subscribe {
                        track(TrackingEvent.PushDialogPrimary)
                        // Pushes true to the push manager's permission-dialog subject before the
                        // flag is stored and this screen routes back.
                        pushManager.getPushNotificationPermissionDialogResult().onNext(true)
                        prefsManager.hasNativePushDialogShown = true
                        output.onNext(Output.AcceptClicked)
                        routing.onNext(Routing.Back())
                    }
            }
            PermissionManager.PermissionResult.Granted -> Unit // No action will ever happen here
            is PermissionManager.PermissionResult.Denied -> {
                clicks
                    .subscribeOnAndroidMain()
                    .subscribe {
                        track(TrackingEvent.PushDialogPrimary)
                        output.onNext(Output.AcceptClicked)
                        routing.onNext(Routing.Back())
                        // The settings screen is started after the back route is emitted, so this
                        // dialog closes as settings opens.
                        openNotificationSettings()
                    }
            }
        }
    }

    private fun handleAskLaterClick(clicks: Observable<Unit>) {
        clicks
            .subscribeOnAndroidMain()
            .subscribe {
                track(TrackingEvent.PushDialogSecondary)
                // Records the ask-me-later time in the push manager before leaving the screen.
                pushManager.handleAskMeLaterTime()
                routing.onNext(Routing.Back(data = AskMeLater))
            }
    }

    private fun openNotificationSettings() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        // Starting an activity from a non-Activity context, which the injected Context may be,
        // requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.applicationInfo.uid)

        ContextCompat.startActivity(context, intent, null)
    }
}
