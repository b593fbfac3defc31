/*
 * Derives values from State: the metering point id for the selected delivery and fuel type, fuel
 * type checks, consumption for the selected interval, the price region from the zip, and whether
 * required sections are missing.
 */
package com.zaldeto.zaldeto.store

import com.zaldeto.zaldeto.model.ConsumptionDataForType
import com.zaldeto.zaldeto.model.types.EnergyType

class Selector {

	companion object {
		private val isIntroScreenEnabled = false

		fun isIntroScreenEnabled(): Boolean {
			return isIntroScreenEnabled
		}

		fun getMeteringPointId(state: State): String {
			// An empty string means no delivery or no fuel type is selected.
			val selectedDelivery = state.selectedDelivery ?: return ""

			val fuelType = state.selectedFuelType ?: return ""
			return when (fuelType) {
				EnergyType.ELECTRICAL -> selectedDelivery.electricity.first()
				EnergyType.GAS -> selectedDelivery.gas.first()
				// BOTH prefers the first electricity id and falls back to the first gas id when
				// the electricity list is empty.
				EnergyType.BOTH -> if (selectedDelivery.electricity.count() > 0) {
					selectedDelivery.electricity.first()
				} else {
					selectedDelivery.gas.first()
				}
			}
		}

		fun hasMultipleFuelTypes(state: State): Boolean {
			val selectedDelivery = state.selectedDelivery ?: return false
			return selectedDelivery.fuelType == EnergyType.BOTH
		}

		fun getSelectedConsumption(state: State): ConsumptionDataForType? {
			val consumption = state.consumption ?: return null
			val selectedIntervalType = consumption.selectedIntervalType

			return consumption.byType[selectedIntervalType]
		}

		fun getSelectedConsumption(consumption: State.Consumption?): ConsumptionDataForType? {
			if (consumption == null) return null

			val selectedIntervalType = consumption.selectedIntervalType

			return consumption.byType[selectedIntervalType]
		}

		fun isGasOnly(state: State): Boolean {
			val deliveries = state.profile?.deliveries ?: emptyMap()

			// True when no delivery has a fuel type other than GAS; with no profile the list is
			// empty and the result is true.
			return deliveries.toList()
				.map { it.second }
				.filter { it.fuelType != EnergyType.GAS }
				.size == 0
		}

		fun isSelectedDeliveryGasOnly(state: State): Boolean {
			val selectedDelivery = state.selectedDelivery

			// With no selected delivery this is false, because the gas check sees null and fails.
			return selectedDelivery?.electricity.isNullOrEmpty() &&
				!state.selectedDelivery?.gas.isNullOrEmpty()
		}

		sealed class Region(
			val value: String
		) {
			object DK1 : Region("DK-DK1")
			object DK2 : Region("DK-DK2")
			object UNKNOWN : Region("")
		}

		fun getRegion(state: State): Region {
			val zip = state.selectedDelivery?.zip ?: return Region.UNKNOWN

			return when {
				// For example, zip 2100 gives DK-DK2 and 8000 gives DK-DK1.
				zip.toInt() < 5000 -> Region.DK2
				zip.toInt() >= 5000 -> Region.DK1
				else -> Region.UNKNOWN
			}
		}

		/**
		 * The null checks come first, so profile.deliveries is read only once profile is known to
		 * be non-null.
		 */
		fun isStateEmpty(state: State): Boolean =
			state.consumption == null ||
			state.profile == null ||
			state.contract == null ||
			state.help == null ||
			state.home == null ||
			state.profile.deliveries.isEmpty()
	}
}
