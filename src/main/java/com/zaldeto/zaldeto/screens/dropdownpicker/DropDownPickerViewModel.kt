/*
 * Builds the picker rows once, at construction, from the store's current state and the given
 * picker type, marking the row that matches the current selection. A chosen address or energy type
 * starts a coroutine that selects it and fetches again, while a chosen unit is tracked and set at
 * once. Every input then emits ItemSelected straight away, without waiting for any fetch to
 * finish.
 */
package com.zaldeto.zaldeto.screens.dropdownpicker

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.types.EnergyType
import com.zaldeto.zaldeto.store.Store
import com.zaldeto.zaldeto.store.profile.Profile
import kotlinx.coroutines.launch

// Lists the addresses, the energy types of the selected address or the units; a choice re-runs the fetches for it
class DropDownPickerViewModel(type: DropDownPickerType) : BaseViewModel() {

    sealed class Input : IInput {
        class AddressSelected(val delivery: Profile.Delivery) : Input()
        class EnergyTypeSelected(val energy: EnergyType) : Input()
        class ConsumptionPriceSelected(val type: ConsumptionPriceType) : Input()
    }

    sealed class Output : IOutput {
        class AddressUpdated(val data: List<DeliveryViewData>) : Output()
        class EnergyTypesUpdated(val data: List<EnergyViewData>) : Output()
        class ConsumptionPriceSelectorUpdated(val data: List<ConsumptionPriceViewData>) : Output()
        object ItemSelected : Output()
    }

    init {
        val state = Store.currentState()
        when (type) {
            // Rows keep the order of the profile's deliveries, and no profile or no deliveries
            // gives an empty list.
            DropDownPickerType.ADDRESS -> output.onNext(Output.AddressUpdated(
                state.profile?.deliveries?.values.orEmpty().map { DeliveryViewData(it, it == state.selectedDelivery) }
            ))
            DropDownPickerType.ENERGY_TYPE -> {
                // No selected delivery, or one with BOTH, offers electricity and gas; otherwise
                // only the delivery's own type is offered, e.g. GAS gives a single GAS row.
                val types = when (val fuelType = state.selectedDelivery?.fuelType) {
                    EnergyType.BOTH, null -> listOf(EnergyType.ELECTRICAL, EnergyType.GAS)
                    else -> listOf(fuelType)
                }
                output.onNext(Output.EnergyTypesUpdated(types.map { EnergyViewData(it, it == state.selectedFuelType) }))
            }
            // One row per unit in declaration order, kWh first.
            DropDownPickerType.CONSUMPTION_PRICE -> output.onNext(Output.ConsumptionPriceSelectorUpdated(
                ConsumptionPriceType.values().map { ConsumptionPriceViewData(it, it == state.selectedConsumptionPriceType) }
            ))
        }
    }

    override fun handleInput(input: IInput) {
        when (input) {
            is Input.AddressSelected -> scope.launch { actions.selectDeliveryAndFetch(input.delivery) }
            is Input.EnergyTypeSelected -> scope.launch { actions.selectFuelTypeAndFetch(input.energy) }
            is Input.ConsumptionPriceSelected -> {
                track(TrackingEvent.SwitchUnitType(input.type))
                actions.setSelectedConsumptionPrice(input.type)
            }
        }
        output.onNext(Output.ItemSelected)
    }
}
