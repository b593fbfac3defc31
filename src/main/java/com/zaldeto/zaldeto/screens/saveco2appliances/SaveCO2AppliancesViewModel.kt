/*
 * Loads the CO2 main page from the REST service as soon as the view model is created and keeps the
 * response in memory. It merges the fetched usage types into the local database table, keeping the
 * user's own settings. User inputs read a usage type row by id, send a tracking event, and then
 * either update the row or emit a route. refreshView combines the stored response with the current
 * rows and emits them as view data. Edit routing, the footer button and refreshView do nothing
 * until the fetch has succeeded.
 */
package com.zaldeto.zaldeto.screens.saveco2appliances

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.database.AppDatabase
import com.zaldeto.zaldeto.database.entities.CO2UsageType
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.Co2MainPageResponse
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.screens.dropdownpicker.DropDownPickerType
import com.zaldeto.zaldeto.util.navigateOnButtonClick
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SaveCO2AppliancesViewModel(
): BaseViewModel(), KoinComponent {
    internal val appDatabase by inject<AppDatabase>()

    private var co2MainPageResponse: Co2MainPageResponse? = null

    init {
        // doOnSuccess stores the response before the onSuccess coroutine starts, so code launched
        // from it can already read co2MainPageResponse.
        ConnectionManager.restServiceAdapt.getCo2MainPage()
            .doOnSuccess { co2MainPageResponse = it }
            .subscribeBy(
                onError = SaveCO2AppliancesViewModelClosure2,
                onSuccess = { response ->
                    scope.launch(block = SaveCO2AppliancesViewModelClosure3x1(this@SaveCO2AppliancesViewModel, response))
                }
            )
    }

    /**
     * Merges by id. For example, with cached ids {a, b} and fetched ids {b, c}, b is updated with
     * its local settings, c is inserted and a is deleted; the rows for b and c are then read back.
     */
    internal suspend fun updateCachedEnergyActivities(co2MainPageResponse: Co2MainPageResponse): List<CO2UsageType> {
        val cachedActivities = appDatabase.co2UsageTypes().getAll()
        val fetchedIds = mutableListOf<String>()

        co2MainPageResponse.usageTypes.forEach { fetchedActivity ->
            val existingEntry = cachedActivities.find { it.id == fetchedActivity.id }
            fetchedIds.add(fetchedActivity.id)

            if (existingEntry != null) {
                //preserve any local settings
                fetchedActivity.enabled = existingEntry.enabled
                fetchedActivity.setDuration = existingEntry.setDuration
                // The kWh value is also kept from the local row, so a kWh sent by the server for
                // an existing id is replaced.
                fetchedActivity.kWh = existingEntry.kWh
                //update entity
                appDatabase.co2UsageTypes().update(fetchedActivity)
            } else {
                //create new entity
                appDatabase.co2UsageTypes().insert(fetchedActivity)
            }
        }

        //remove any entities in the database that no longer is part of the set
        cachedActivities.filter { !fetchedIds.contains(it.id) }.forEach {
            appDatabase.co2UsageTypes().delete(it)
        }

        // The table is read again so the result includes the inserts, updates and deletes made
        // above.
        return appDatabase.co2UsageTypes().getAll()
    }

    override fun handleInput(input: IInput) {
        when(input) {
            is Input.EnergyActivityAddClicked -> {
                setEnergyActivityEnabled(input.id, true)
            }
            is Input.EnergyActivityHideClicked -> {
                setEnergyActivityEnabled(input.id, false)
            }
            is Input.EnergyActivityEditClicked -> {
                scope.launch {
                    val usageType = appDatabase.co2UsageTypes().get(input.id)
                    track(TrackingEvent.SaveCO2OpenEdit(usageType))
                    // The tracking event is sent even when the main page has not loaded yet; only
                    // the routing is skipped in that case.
                    val mainPageResponse = co2MainPageResponse ?: return@launch
                    routing.onNext(Routing.SaveCO2.Edit(usageType, mainPageResponse))
                }
            }
            is Input.EnergyActivitySelectClicked -> {
                scope.launch {
                    val usageType = appDatabase.co2UsageTypes().get(input.id)
                    track(TrackingEvent.SaveCO2TGoToPeriods(usageType))
                    routing.onNext(Routing.SaveCO2.ChooseTime(usageType))
                }
            }
            is Input.CallbackReceived -> {
                handleCallBack(input.data)
            }
            is Input.AddressSelectorClicked -> {
                // Every AddressSelectorClicked input adds another subscription. These
                // subscriptions are released through disposeBag.
                input.addressClicked.subscribe {
                    track(TrackingEvent.SaveCO2EditAddress)
                    routing.onNext(Routing.DropdownPicker(DropDownPickerType.ADDRESS))
                }.addTo(disposeBag)
            }
            is Input.FooterButtonClicked -> {
                track(TrackingEvent.SaveCO2GoToTerms)
                // The early return leaves handleInput after the tracking event has already been
                // sent.
                val mainPageResponse = co2MainPageResponse ?: return
                val button = mainPageResponse.subSectionButton
                routing.navigateOnButtonClick(button.label, button.target, button.url, button.id, null, button.formId)
            }

            is Input.BackButtonClicked -> {
                routing.onNext(Routing.Back())
            }
        }
    }

    /**
     * This reads the row, changes it and writes it back. refreshView runs after the write so the
     * emitted view data shows the new state.
     */
    private fun setEnergyActivityEnabled(id: String, enabled: Boolean) = scope.launch {
        val usageType = appDatabase.co2UsageTypes().get(id)
        usageType.enabled = enabled
        track(TrackingEvent.SaveCO2TToggleActiveStatus(enabled, usageType))
        appDatabase.co2UsageTypes().update(usageType)
        refreshView()
    }

    private fun handleCallBack(data: Any?) =
        scope.launch(block = SaveCO2AppliancesViewModelHandleCallBackClosure(data, this))

    internal suspend fun refreshView() {
        // The output is only emitted once the main page response is available.
        val mainPageResponse = co2MainPageResponse ?: return
        var usageTypes = appDatabase.co2UsageTypes().getAll()

        val viewData = SaveCO2ViewData(mainPageResponse, usageTypes)

        output.onNext(Output.DataFetched(viewData))
    }

    // Scales the usage type's kWh from its own duration to the given duration
    internal fun getKWh(usageType: CO2UsageType, dataDuration: Int): Double {
        // A stored setDuration takes priority over the default. For example, kWh 2.0 with a
        // default of 60 minutes and dataDuration 30 gives 2.0 / 60 * 30 = 1.0. A duration of zero
        // gives an infinite or NaN result.
        val duration = usageType.setDuration ?: usageType.defaultDurationInMinutes
        return usageType.kWh / duration * dataDuration
    }

    /**
     * These are the events that the screen sends to handleInput.
     */
    sealed class Input: IInput {
        data class EnergyActivityEditClicked(
                val id: String
        ): Input()
        data class EnergyActivityAddClicked(
                val id: String
        ): Input()
        data class EnergyActivityHideClicked(
                val id: String
        ): Input()
        data class EnergyActivitySelectClicked(
                val id: String
        ): Input()
        object FooterButtonClicked : Input()
        object BackButtonClicked : Input()
        data class CallbackReceived(val data: Any?) : Input()
        data class AddressSelectorClicked(val addressClicked: Observable<Unit>) : Input()
    }

    /**
     * DataFetched is emitted only by refreshView.
     */
    sealed class Output: IOutput {
        class DataFetched(val viewData: SaveCO2ViewData): Output()
    }
}
