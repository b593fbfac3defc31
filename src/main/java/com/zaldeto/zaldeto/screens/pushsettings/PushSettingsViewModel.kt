/*
 * Holds the state and logic behind the push-notification settings screen: it turns view inputs
 * into routing events, push-setting updates and view outputs for the delivery currently selected
 * in Store. View data is loaded from PushSettingsModel once at construction and emitted as a
 * whole; after a failed update or a refused permission, only the rows are sent again. Enabling a
 * switch without push permission stores that row and starts the permission prompt. The host must
 * then call callback() to finish or roll back the change.
 */
package com.zaldeto.zaldeto.screens.pushsettings

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.DeviceInformationManager
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.PermissionManager
import com.zaldeto.zaldeto.managers.PushManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.screens.dropdownpicker.DropDownPickerType
import com.zaldeto.zaldeto.store.Store
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class PushSettingsViewModel : BaseViewModel(), KoinComponent {
    private val pushManager: PushManager by inject()
    private val permissionManager: PermissionManager by inject()
    private val deviceInformationManager: DeviceInformationManager by inject()
    /**
     * Row whose enable request is waiting for the permission prompt; set only by
     * handleSwitchChecked and consumed once by callback().
     */
    private var lastEnabledSwitch: PushSettingsRowViewData? = null

    val model = PushSettingsModel()

    init {
        updateView()
    }

    private fun updateView() {
        getViewData { output.onNext(Output.ViewDataUpdated(it)) }
    }

    private fun updateViewRows() {
        getViewData { output.onNext(Output.UpdateRows(it.rows)) }
    }

    /**
     * Does nothing when Store has no selected delivery or that delivery has no uniqueId. Otherwise
     * each model result is mapped to PushSettingsViewData and passed to onSuccess. Errors are
     * logged only when at least one Timber tree is planted.
     */
    private fun getViewData(onSuccess: (PushSettingsViewData) -> Unit) {
        Store.currentState().let {
            it.selectedDelivery?.let { delivery ->
                delivery.uniqueId?.let { uniqueId ->
                    model.getPushSettings(uniqueId)
                        .map { data -> PushSettingsViewData(data) }
                        .subscribeBy(
                            onError = {
                                if (Timber.treeCount() > 0) Timber.e("Error getting push settings")
                            },
                            onNext = onSuccess
                        )
                }
            }
        }
    }

    override fun handleInput(input: IInput) {
        when (input) {
            is Input.BackButtonClick -> {
                routing.onNext(Routing.Back())
            }
            is Input.AddressPickerClicked -> {
                // Every emission of the clicks stream routes to the address dropdown picker. The
                // subscription lives in disposeBag so it ends with the view model.
                input.clicks.subscribe {
                    routing.onNext(Routing.DropdownPicker(DropDownPickerType.ADDRESS, false))
                }.addTo(disposeBag)
            }
            is Input.SwitchChecked -> {
                handleSwitchChecked(input.checked, input.viewData)
            }
        }
    }

    // Resumes a switch that was waiting for the push permission prompt.
    fun callback() {
        val lastEnabledSwitch = this.lastEnabledSwitch ?: return
        // Cleared before the permission check, so a second callback without a new pending switch
        // returns at once.
        this.lastEnabledSwitch = null
        if (permissionManager.hasPushPermission()) {
            // Device information is set before the setting is enabled, and only once permission is
            // confirmed.
            deviceInformationManager.setDeviceInformation()
            updatePushPermission(true, lastEnabledSwitch.pushTypeIdentifier)
        } else {
            // Permission still missing, so the rows are reloaded and the switch shows the stored
            // value again instead of the user's tap.
            updateViewRows()
        }
    }

    private fun handleSwitchChecked(checked: Boolean, viewData: PushSettingsRowViewData) {
        if (!checked) {
            // Disabling needs no permission and is sent straight away.
            updatePushPermission(false, viewData.pushTypeIdentifier)
        } else {
            if (permissionManager.hasPushPermission()) {
                updatePushPermission(true, viewData.pushTypeIdentifier)
            } else {
                lastEnabledSwitch = viewData
                // The switch is only remembered here; callback() finishes it after the prompt.
                pushManager.askNotification(routing, false, true)
            }
        }
    }

    private fun updatePushPermission(checked: Boolean, pushTypeIdentifier: String) {
        Store.currentState().let {
            it.selectedDelivery?.let { delivery ->
                delivery.uniqueId?.let { uniqueId ->
                    model.updatePushSettings(uniqueId, checked, pushTypeIdentifier)
                        .subscribeBy(
                            onError = {
                                LogManager.log("Error updating push setting", it)
                                updateViewRows()
                            },
                            onComplete = {}
                        )

                    // Tracked right after subscribing, so the event is recorded even if the update
                    // later fails.
                    track(TrackingEvent.PushSettingsToggle(checked, pushTypeIdentifier))
                }
            }
        }
    }

    sealed class Input : IInput {
        object BackButtonClick : IInput
        data class AddressPickerClicked(val clicks: Observable<Unit>) : IInput
        data class SwitchChecked(val viewData: PushSettingsRowViewData, val checked: Boolean) : IInput
    }

    sealed class Output : IOutput {
        class ViewDataUpdated(val viewData: PushSettingsViewData) : Output()
        /**
         * Sends only the rows, for re-rendering switches without rebuilding the whole screen.
         */
        class UpdateRows(val rows: List<PushSettingsRowViewData>) : Output()
    }
}
