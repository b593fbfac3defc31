/*
 * Drives the profile settings screen through Rx inputs and outputs. On creation it fetches the
 * settings page and emits it as view data. Afterwards it turns screen events into routing, output
 * events or biometric enable and disable calls. Enabling biometrics takes two steps: turning the
 * toggle on only asks the view to show a dialog, and the dialog's Single result, sent back as
 * BiometricDialog, decides whether AuthManager enables it. Turning the toggle off disables it at
 * once.
 */
package com.zaldeto.zaldeto.screens.profilesettings

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.AuthManager
import com.zaldeto.zaldeto.managers.BiometricManager
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.ToggleType
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.ErrorMessage
import com.zaldeto.zaldeto.model.network.appsettings.AppSettingRow
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.util.navigateOnButtonClick
import io.reactivex.rxjava3.core.Single

class ProfileSettingsViewModel : BaseViewModel() {
    sealed class Input : IInput {
        object NavigationButtonClicked : Input()
        class BiometricDialog(val observable: Single<BiometricManager.BiometricStatus>) : Input()
        class BiometricToggle(val checked: Boolean) : Input()
        class RowItemClicked(val item: AppSettingRow) : Input()
    }

    sealed class Output : IOutput {
        class ViewDataUpdated(val data: ProfileSettingsViewData) : Output()
        object ShowBiometricDialog : Output()
        object BiometricValidationFailed : Output()
    }

    /**
     * Runs once per instance. A failed fetch is only logged, so no ViewDataUpdated is emitted and
     * no error message reaches the screen.
     */
    init {
        ConnectionManager.restServiceAdapt.getAppSettingsPage()
            .map { ProfileSettingsViewData(it) }
            .subscribe(
                { output.onNext(Output.ViewDataUpdated(it)) },
                { LogManager.log("Error getting profile settings", it) }
            )
    }

    override fun handleInput(input: IInput) {
        when (input) {
            is Input.NavigationButtonClicked ->
                routing.onNext(Routing.Back())
            is Input.BiometricToggle -> {
                // Both run on every toggle, so the tracking event records the requested state, not
                // whether enabling later succeeds.
                handleBiometricToggle(input.checked)
                handleBiometricToggleEventTracking(input.checked)
            }
            is Input.BiometricDialog -> handleBiometricResult(input.observable)
            is Input.RowItemClicked -> handleRowClicks(input.item)
        }
    }

    /**
     * Maps the toggle state to OFF for false and ON otherwise, for the Touch ID settings event.
     */
    private fun handleBiometricToggleEventTracking(isChecked: Boolean) {
        when (isChecked) {
            false -> track(TrackingEvent.MenuSettingsScreenToggleTouchIdEvent(ToggleType.OFF))
            else -> track(TrackingEvent.MenuSettingsScreenToggleTouchIdEvent(ToggleType.ON))
        }
    }

    /**
     * Each BiometricDialog input adds a new subscription to the given Single. Errors from the
     * Single itself are only logged and emit no output.
     */
    private fun handleBiometricResult(observable: Single<BiometricManager.BiometricStatus>) {
        observable.subscribe(
            {
                when (it) {
                    BiometricManager.BiometricStatus.SUCCESS -> { AuthManager.enableBiometric() }
                    // Cancelling or pressing the negative button reports failure without showing
                    // an error message.
                    BiometricManager.BiometricStatus.ERROR_CANCELLED,
                    BiometricManager.BiometricStatus.ERROR_NEGATIVE_BUTTON -> { output.onNext(Output.BiometricValidationFailed) }
                    else -> {
                        // Any other non-success status shows the touch_id_error string before
                        // reporting failure.
                        error.onNext(ErrorMessage(null, R.string.touch_id_error))
                        output.onNext(Output.BiometricValidationFailed)
                    }
                }
            },
            { throwable -> LogManager.log("Error on: handleBiometricResult()", throwable) }
        )
    }

    /**
     * When checked, this emits a dialog request and leaves AuthManager unchanged until the dialog
     * result arrives. When unchecked, it disables biometrics with no confirmation.
     */
    private fun handleBiometricToggle(isChecked: Boolean) {
        if (isChecked) {
            output.onNext(Output.ShowBiometricDialog)
        } else {
            AuthManager.disableBiometric()
        }
    }

    /**
     * Forwards the row's button fields to the shared navigation helper; the fifth argument is
     * always null here.
     */
    private fun handleRowClicks(item: AppSettingRow) {
        routing.navigateOnButtonClick(
            item.button.label,
            item.button.target,
            item.button.url,
            item.button.id,
            null,
            item.button.formId
        )
    }
}
