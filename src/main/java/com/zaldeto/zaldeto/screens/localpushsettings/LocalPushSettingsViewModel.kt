/*
 * Shows the stored local reminders as a list and cancels one when the user taps it. The list is
 * built at construction and again after each cancel: every row is read from the database, each is
 * wrapped in LocalPushSettingsItemViewData, and the result goes out as one ShowNotifications
 * output.
 */
package com.zaldeto.zaldeto.screens.localpushsettings

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.database.AppDatabase
import com.zaldeto.zaldeto.managers.LocalNotificationManager
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class LocalPushSettingsViewModel : BaseViewModel() {


    val database: AppDatabase by inject()
    val localPushManager: LocalNotificationManager by inject()

    sealed class Output : IOutput {
        data class ShowNotifications(val notifications: List<LocalPushSettingsItemViewData>) : Output()
    }
    sealed class Input : IInput {
        data class OnNotificationItemClick(val id: Int) : Input()
    }

    init {
        scope.launch { showNotifications() }
    }

    override fun handleInput(input: IInput) {
        // Only OnNotificationItemClick is handled; any other input passes through this when
        // without effect.
        when(input) {


            is Input.OnNotificationItemClick -> {
                scope.launch {
                    // The cancel is called before the reload in the same coroutine, so the list
                    // shown again is read after it.
                    localPushManager.cancelLocalNotification(input.id)
                    showNotifications()
                }
            }
        }
    }

    // The reminders kept in Room, as scheduled by LocalNotificationManager
    private suspend fun showNotifications() {
        output.onNext(Output.ShowNotifications(database.localNotification().getAll().map { LocalPushSettingsItemViewData(it) }))
    }
}
