/*
 * At creation it marks the dialog as shown and emits its data. After that it keeps its own list of
 * toggle rows, updated on each switch and sent back to the view. The primary button saves at once
 * when no toggle is on or push permission is already granted; otherwise it asks for permission and
 * leaves the save to callback. A save enables each active push type for the selected delivery with
 * all requests merged, and closes the dialog only when every request has completed.
 */
package com.zaldeto.zaldeto.screens.marketing

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.DeviceInformationManager
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.MarketingManager
import com.zaldeto.zaldeto.managers.PermissionManager
import com.zaldeto.zaldeto.managers.PushManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.network.MarketingDialog
import com.zaldeto.zaldeto.screens.pushsettings.PushSettingsRowViewData
import com.zaldeto.zaldeto.store.Store
import dk.adaptmobile.amkotlinutil.extensions.subscribeOnAndroidMain
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.core.component.inject

// The marketing dialog: its push-setting toggles are saved for the selected address, after the push permission if needed
class MarketingViewModel(private val marketingDialog: MarketingDialog) : BaseViewModel() {

    private val marketingManager: MarketingManager by inject()
    private val permissionManager: PermissionManager by inject()
    private val pushManager: PushManager by inject()
    private val deviceInformationManager: DeviceInformationManager by inject()
    private val model = MarketingModel()

    private val viewData = MarketingDialogViewData(marketingDialog)
    private var rows = viewData.sections
    /**
     * True only while a permission prompt started here is pending, so callback acts at most once
     * per prompt and ignores calls it did not ask for.
     */
    private var waitingForPermission = false

    sealed class Input : IInput {
        class SaveClicked(val clicks: Observable<Unit>) : Input()
        class AskMeLaterClicked(val clicks: Observable<Unit>) : Input()
        class CloseButtonClicked(val clicks: Observable<Unit>) : Input()
        class SwitchChecked(val viewData: PushSettingsRowViewData, val isChecked: Boolean) : Input()
    }

    sealed class Output : IOutput {
        class ShowData(val viewData: MarketingDialogViewData) : Output()
        class UpdateSections(val rows: List<PushSettingsRowViewData>) : Output()
        object CloseView : Output()
    }

    init {
        marketingManager.setDialogAsShown(marketingDialog)
        output.onNext(Output.ShowData(viewData))
    }

    override fun handleInput(input: IInput) {
        when (input) {
            is Input.SaveClicked -> input.clicks.subscribeOnAndroidMain().subscribe {
                track(TrackingEvent.MarketingPrimaryButton)
                // With no active row nothing needs permission. That save merges no requests, so it
                // completes at once, marks the dialog submitted and closes it.
                if (rows.none { it.isActive } || permissionManager.hasPushPermission()) {
                    save()
                } else {
                    waitingForPermission = true
                    pushManager.askNotification(routing, false, true)
                }
            }.addTo(disposeBag)
            is Input.AskMeLaterClicked -> input.clicks.subscribeOnAndroidMain().subscribe {
                track(TrackingEvent.MarketingSecondaryButton)
                output.onNext(Output.CloseView)
            }.addTo(disposeBag)
            is Input.CloseButtonClicked -> input.clicks.subscribeOnAndroidMain().subscribe {
                output.onNext(Output.CloseView)
            }.addTo(disposeBag)
            is Input.SwitchChecked -> {
                track(TrackingEvent.MarketingToggle(input.isChecked, input.viewData.pushTypeIdentifier))
                // Every row equal to the tapped row's view data is replaced by a copy with the new
                // state, e.g. switching an active row off gives isActive = false.
                rows = rows.map { if (it == input.viewData) it.copy(isActive = input.isChecked) else it }
                output.onNext(Output.UpdateSections(rows))
            }
        }
    }

    // Saves once the push permission prompt is answered
    fun callback() {
        if (!waitingForPermission) return
        waitingForPermission = false
        // If permission was not granted nothing is saved and the dialog stays open. Device
        // information is set only on this path, not when the button saves directly.
        if (permissionManager.hasPushPermission()) {
            deviceInformationManager.setDeviceInformation()
            save()
        }
    }

    private fun save() {
        // Without a selected delivery the requests are sent with an empty id.
        val uniqueId = Store.currentState().selectedDelivery?.uniqueId ?: ""
        // Only active rows are sent, each as enabled, so nothing is switched off here; an error in
        // any request is only logged and the dialog stays open.
        Completable.merge(rows.filter { it.isActive }.map { model.updatePushSettings(uniqueId, true, it.pushTypeIdentifier) })
            .subscribeBy(
                onError = { LogManager.log("Error saving marketing push settings", it) },
                onComplete = {
                    marketingManager.setHasSubmit(marketingDialog)
                    output.onNext(Output.CloseView)
                }
            ).addTo(disposeBag)
    }
}
