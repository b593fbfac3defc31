/*
 * Works out how much CO2 is saved by moving an energy usage from the current period to a selected
 * one, loads a receipt page for that amount as soon as it is built, and sends the result to the
 * view. The loaded data is kept so that scheduling a reminder can reuse its tip. Until the page
 * arrives, schedule clicks do nothing.
 */
package com.zaldeto.zaldeto.screens.saveco2result

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.database.entities.CO2UsageType
import com.zaldeto.zaldeto.managers.LocalNotificationManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.network.co2.Co2ReceiptPageResponse
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.screens.saveco2choosetime.EnergyPeriod

import dk.adaptmobile.amkotlinutil.extensions.doOnAndroidMain
import dk.adaptmobile.amkotlinutil.extensions.toHours

import io.reactivex.rxjava3.kotlin.subscribeBy

import kotlinx.coroutines.launch

import org.koin.core.component.inject

import timber.log.Timber

class SaveCO2ResultViewModel(private val usageType: CO2UsageType, private val selectedPeriod: EnergyPeriod, private val currentPeriod: EnergyPeriod) : BaseViewModel() {
    private val localNotificationManager: LocalNotificationManager by inject()
    private var cO2ResultViewData: CO2ResultViewData? = null
    init {

        // This is positive when the selected period emits less. For example, 5.4 current minus 3.2
        // selected gives 2.2, which Math.rint turns into 2.0 before it is sent.
        val co2Saving = currentPeriod.CO2Usage - selectedPeriod.CO2Usage

        // Loads the receipt page for the CO2 saved by moving usage to the selected period
        ConnectionManager.restServiceAdapt.getCo2ReceiptPage(
            savedCo2String = Math.rint(co2Saving),
            energyUsageId = usageType.id.toInt(),
            startHour = selectedPeriod.startDate.toHours().toInt()
        )
            .doOnAndroidMain()
            .subscribeBy(
                onError = { error ->
                    if(Timber.treeCount() > 0) {
                        // Logs only when a Timber tree is planted. Either way no output is
                        // emitted, so the view never gets a ShowResult.
                        Timber.e(error, "Error on getCo2ReceiptPage")
                    }

                },
                onSuccess = { data ->
                    cO2ResultViewData = CO2ResultViewData(data)
                    output.onNext(Output.ShowResult(CO2ResultViewData(data)))
                }
            )
    }

    sealed class Input : IInput {
        object CloseClicked : Input()
        object BackClick : Input()
        object ScheduleClicked : Input()
    }

    sealed class Output : IOutput {
        data class ShowResult(val viewData: CO2ResultViewData): Output()
    }

    /**
     * The response's backButton text becomes buttonText, and showAnimation is always true when
     * built from a response.
     */
    data class CO2ResultViewData(val title: String, val descriptionResult: String, val closeButtonText: String, val tipHeader: String, val tip: String, val buttonText: String, val showAnimation: Boolean) {
        constructor(data: Co2ReceiptPageResponse) : this(data.title, data.body, data.closeButton, data.bannerTitle, data.bannerBody, data.backButton, true)
    }

    override fun handleInput(input: IInput) {
        when (input) {
            is Input.BackClick -> routing.onNext(Routing.Back())
            is Input.ScheduleClicked -> {
                // The notification needs the loaded tip, so a click that comes before the response
                // is ignored.
                val viewData = cO2ResultViewData ?: return
                // Navigation back happens only after scheduleLocalNotification returns inside the
                // coroutine.
                scope.launch {
                    localNotificationManager.scheduleLocalNotification(selectedPeriod.startDate, usageType.title, viewData.tip)
                    routing.onNext(Routing.Back())
                }
            }
            is Input.CloseClicked -> {
                track(TrackingEvent.SaveCO2ResultGoBack)
                // Unlike BackClick, this passes 2 to Routing.Back and records a tracking event
                // first.
                routing.onNext(Routing.Back(2))
            }
        }

    }

}
