/*
 * Merges a newly fetched page of consumptions into the page already cached in the store for the
 * same interval type, then publishes the merged state and resumes a waiting coroutine with it. It
 * reads the current state and, when there is nothing cached to merge into, re-publishes that state
 * unchanged. Otherwise it puts the new page before or after the cached one according to the paging
 * direction, combines the page maxima, and rebuilds the pagination links: one side comes from the
 * response and the other from the value passed in.
 */
package com.zaldeto.zaldeto.store.consumption

import com.zaldeto.zaldeto.model.ConsumptionDataForType
import com.zaldeto.zaldeto.model.Pagination
import com.zaldeto.zaldeto.model.network.consumption.ConsumptionResponse
import com.zaldeto.zaldeto.model.types.ConsumptionIntervalType
import com.zaldeto.zaldeto.screens.consumption.ConsumptionViewModel
import com.zaldeto.zaldeto.store.State
import com.zaldeto.zaldeto.store.Store
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The resolution of nextPagination selects which cached interval entry is merged into, and
 * oppositePagination is carried over unchanged as the link on the side that was not fetched.
 */
internal class ConsumptionActionsFetchConsumptionClosure2x1(
    private val continuation: Continuation<State>,
    private val nextPagination: Pagination,
    private val actions: ConsumptionActions,
    private val paginationType: ConsumptionViewModel.PaginationType,
    private val oppositePagination: Pagination?
): Consumer<ConsumptionResponse> {

    override fun accept(it: ConsumptionResponse) {

        val oldState = Store.currentState()

        when(val oldConsumptionData = oldState.consumption) {

            // Every early exit re-publishes the current state and resumes with it, so the caller
            // is resumed exactly once on each path.
            null -> {
                Store.state.onNext(oldState)
                continuation.resume(oldState)
            }

            else -> when(nextPagination.resolution != oldConsumptionData.selectedIntervalType) {

                // A page whose resolution no longer matches the selected interval type is
                // discarded without merging.
                true -> {
                    Store.state.onNext(oldState)
                    continuation.resume(oldState)
                }

                else -> when(val oldDataForType = oldConsumptionData.byType[nextPagination.resolution]) {

                    null -> {
                        Store.state.onNext(oldState)
                        continuation.resume(oldState)
                    }

                    else -> {

                        // With no cached data list there is nothing to extend, and the return
                        // leaves accept before any merge.
                        if (oldDataForType.consumptionResponse.data == null) {
                            Store.state.onNext(oldState)
                            continuation.resume(oldState)
                            return
                        }

                        val oldConsumptionDatas = oldDataForType.consumptionResponse.data

                        // Only the first element of the cached and fetched data lists is used, and
                        // the merged result below keeps a single element.
                        val oldData = oldConsumptionDatas?.firstOrNull()
                        val newData = it.data?.firstOrNull()

                        val newConsumptions = mutableListOf<com.zaldeto.zaldeto.model.Consumption>()

                        // These locals shadow the constructor property nextPagination, which is
                        // why the map key below is written this.nextPagination.resolution.
                        var previousPagination: Pagination? = null
                        var nextPagination: Pagination? = null

                        // Joins the fetched page before or after the cached consumptions
                        when(paginationType) {

                            is ConsumptionViewModel.PaginationType.Previous -> {
                                // Previous prepends: cached [c3, c4] plus fetched [c1, c2] gives
                                // [c1, c2, c3, c4]. The new previous link comes from the response
                                // and the next link stays oppositePagination. If either side has
                                // no consumptions, the list stays empty and both links stay null.
                                if (newData?.consumptions == null || oldData?.consumptions == null) {
                                    // ignore
                                } else {
                                    newConsumptions.addAll(newData.consumptions)
                                    newConsumptions.addAll(oldData.consumptions)
                                    previousPagination = it.COPI.previousPage
                                    nextPagination = oppositePagination
                                }
                            }

                            is ConsumptionViewModel.PaginationType.Next -> {
                                if (newData?.consumptions == null || oldData?.consumptions == null) {
                                    // ignore
                                } else {
                                    // Next appends in the opposite order, keeping the previous
                                    // link from oppositePagination and taking the next link from
                                    // the response.
                                    newConsumptions.addAll(oldData.consumptions)
                                    newConsumptions.addAll(newData.consumptions)
                                    previousPagination = oppositePagination
                                    nextPagination = it.COPI.nextPage
                                }
                            }

                            else -> {
                                // ignore
                            }
                        }

                        // The copied map keeps the cached entries of the other interval types
                        // while one entry is replaced.
                        var mapTemp = mutableMapOf<ConsumptionIntervalType, ConsumptionDataForType>()
                        mapTemp.putAll(oldConsumptionData.byType)

                        // Missing maxima count as 0.0. Example: old current 12.0, old compare
                        // 15.0, new current 9.5 and new compare null give maximumConsumption 15.0,
                        // maximumCurrentConsumption 12.0 and maximumCompareConsumption 15.0.
                        val oldMaximumCurrentConsumption = oldDataForType.consumptionResponse.COPI.maximumCurrentConsumption ?: 0.0
                        val oldMaximumCompareConsumption = oldDataForType.consumptionResponse.COPI.maximumCompareConsumption ?: 0.0
                        val newMaximumCurrentConsumption = it.COPI.maximumCurrentConsumption ?: 0.0
                        val newMaximumCompareConsumption = it.COPI.maximumCompareConsumption ?: 0.0
                        val maximumConsumption = maxOf(
                            oldMaximumCurrentConsumption,
                            oldMaximumCompareConsumption,
                            newMaximumCurrentConsumption,
                            newMaximumCompareConsumption
                        )

                        val oldMaximumCost = oldDataForType.consumptionResponse.COPI.maximumCost ?: 0.0
                        val newMaximumCost = it.COPI.maximumCost ?: 0.0
                        val maximumCost = maxOf(oldMaximumCost, newMaximumCost)

                        val maximumCurrentConsumption = maxOf(
                            oldMaximumCurrentConsumption,
                            newMaximumCurrentConsumption
                        )
                        val maximumCompareConsumption = maxOf(
                            oldMaximumCompareConsumption,
                            newMaximumCompareConsumption
                        )

                        // The entry is replaced only when the response has a first data element;
                        // otherwise the map stays as it was, though a new state is still emitted.
                        // The copy arguments are positional, so they rely on the parameter order
                        // of the COPI type's copy. isUpdate is true here, while a full fetch for a
                        // type stores false.
                        newData?.let { data ->
                            mapTemp[this.nextPagination.resolution] = ConsumptionDataForType(
                                consumptionResponse = oldDataForType.consumptionResponse.copy(
                                    data = listOf(data.copy(consumptions = newConsumptions.toList())),
                                    COPI = it.COPI.copy(
                                        maximumConsumption,
                                        maximumCompareConsumption,
                                        maximumCurrentConsumption,
                                        maximumCost,
                                        previousPagination,
                                        nextPagination
                                    )
                                ),
                                isUpdate = true
                            )
                        }

                        var mapImmutable = mapTemp.toMap()

                        val newState = oldState.copy(
                            consumption = oldConsumptionData.copy(
                                byType = mapImmutable
                            )
                        )

                        // Subscribers receive the state before the coroutine resumes with the same
                        // value.
                        Store.state.onNext(newState)
                        continuation.resume(newState)
                    }
                }
            }
        }
    }
}
