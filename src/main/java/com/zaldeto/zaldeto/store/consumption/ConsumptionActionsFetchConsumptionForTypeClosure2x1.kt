/*
 * Stores a full consumption response for one interval type in the store, together with the gas
 * table and the optional comparison banner, then resumes the waiting coroutine with the new state.
 * The interval type is taken from the response's first data element. When no consumption state
 * exists yet, a fresh one is built around that single entry. Otherwise only that entry, the gas
 * table and the banner are replaced, and the paging callback is told which directions have no
 * further pages.
 */
package com.zaldeto.zaldeto.store.consumption

import com.zaldeto.zaldeto.model.CompareConsumptionBannerResponse
import com.zaldeto.zaldeto.model.ConsumptionDataForType
import com.zaldeto.zaldeto.model.GasTableResponse
import com.zaldeto.zaldeto.model.network.consumption.ConsumptionResponse
import com.zaldeto.zaldeto.model.types.ConsumptionIntervalType
import com.zaldeto.zaldeto.store.State
import com.zaldeto.zaldeto.store.Store
import io.reactivex.rxjava3.functions.Consumer
import java.util.Optional
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ConsumptionActionsFetchConsumptionForTypeClosure2x1(
    private val isViewReset: Boolean,
    private val continuation: Continuation<State>,
    private val noMoreResultCallback: (prev: Boolean, next: Boolean) -> Unit
): Consumer<Pair<Pair<ConsumptionResponse, GasTableResponse>, Optional<CompareConsumptionBannerResponse>>> {

    override fun accept(pair: Pair<Pair<ConsumptionResponse, GasTableResponse>, Optional<CompareConsumptionBannerResponse>>) {

        val consumptionResponse = pair.first
        val compareConsumptionBanner = pair.second

        var oldState = Store.currentState()

        // An empty or missing data list falls back to WEEKLY as the key.
        var newSelectedIntervalType = consumptionResponse.first.data?.firstOrNull()?.resolution ?: ConsumptionIntervalType.WEEKLY

        when(val oldConsumptionData = oldState.consumption) {

            null -> {

                // On first load the default and selected interval types both become the response's
                // type, the scroll position is cleared, and the dropdown labels become empty
                // strings when absent.
                var newDataForType = ConsumptionDataForType(
                    consumptionResponse = consumptionResponse.first,
                    isUpdate = false
                )
                var newMap = mutableMapOf<ConsumptionIntervalType, ConsumptionDataForType>()
                newMap[newSelectedIntervalType] = newDataForType
                val mapImmutable = newMap.toMap()

                val costLabel = consumptionResponse.first.COPI.labels.dropdownConsumption ?: ""
                val consumptionLabel = consumptionResponse.first.COPI.labels.dropdownDkk ?: ""

                val newState = oldState.copy(
                    consumption = State.Consumption(
                        scrollPosition = null,
                        byType = mapImmutable,
                        defaultIntervalType = newSelectedIntervalType,
                        selectedIntervalType = newSelectedIntervalType,
                        isViewReset = isViewReset,
                        dropdownDkk = consumptionLabel,
                        dropdownConsumption = costLabel,
                        gasTableResponse = consumptionResponse.second,
                        compareConsumptionBannerResponse = compareConsumptionBanner.orElseGet { null },
                        compareConsumptionBannerState = Store.currentState().consumption?.compareConsumptionBannerState
                    )
                )

                Store.state.onNext(newState)
                continuation.resume(newState)
            }

            else -> {

                var mapTemp = mutableMapOf<ConsumptionIntervalType, ConsumptionDataForType>()
                mapTemp.putAll(oldConsumptionData.byType)
                // Other cached types stay, and the entry for this type is overwritten, not merged,
                // with isUpdate false. The selected and default types are left as they were.
                mapTemp[newSelectedIntervalType] = ConsumptionDataForType(
                    consumptionResponse = consumptionResponse.first,
                    isUpdate = false
                )
                val mapImmutable = mapTemp.toMap()

                // An empty Optional from the banner stream becomes a null banner response.
                val newState = oldState.copy(
                    consumption = oldConsumptionData.copy(
                        byType = mapImmutable,
                        gasTableResponse = consumptionResponse.second,
                        compareConsumptionBannerResponse = compareConsumptionBanner.orElseGet { null }
                    )
                )

                Store.state.onNext(newState)

                // Each flag is true for a side whose page link is null, e.g. (true, false) when
                // only a next page exists. Only this branch calls it, after publishing and before
                // resuming.
                noMoreResultCallback(consumptionResponse.first.COPI.previousPage == null, consumptionResponse.first.COPI.nextPage == null)

                continuation.resume(newState)
            }
        }
    }
}
