/*
 * Reacts to a change of consumption interval type as a suspend function object that works on a
 * ConsumptionViewModel. It first emits IntervalTypeChanged on the model's output. It then reads
 * the store's current state and saves the paging values and the new interval on the model. If the
 * view was scrolled, Boolean transition flags from the caller pick one fetchConsumption call.
 * Otherwise it requests the next consumption for the type and, after a 200 ms pause, sets the
 * selected interval type.
 */
package com.zaldeto.zaldeto.screens.consumption

import com.zaldeto.zaldeto.model.types.ConsumptionIntervalType
import com.zaldeto.zaldeto.store.Selector
import com.zaldeto.zaldeto.store.Store
import com.zaldeto.zaldeto.store.consumption.ConsumptionActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Each flag marks one from-to transition. The class only reads them and never checks that just one
 * is true.
 */
@Suppress("detekt.LongParameterList")
internal class ConsumptionViewModelHandleIntervalChangedClosure1x1(
    private val model: ConsumptionViewModel,
    private val intervalType: ConsumptionIntervalType,
    private val weeklyToHourly: Boolean,
    private val weeklyToDaily: Boolean,
    private val weeklyToMonthly: Boolean,
    private val weeklyToYearly: Boolean,
    private val dailyToHourly: Boolean,
    private val dailyToWeekly: Boolean,
    private val dailyToMonthly: Boolean,
    private val dailyToYearly: Boolean,
    private val hourlyToDaily: Boolean,
    private val hourlyToWeekly: Boolean,
    private val hourlyToMonthly: Boolean,
    private val hourlyToYearly: Boolean,
    private val monthlyToDaily: Boolean,
    private val monthlyToWeekly: Boolean,
    private val monthlyToHourly: Boolean,
    private val monthlyToYearly: Boolean,
    private val quarterlyToYearly: Boolean,
    private val yearlyToDaily: Boolean,
    private val yearlyToWeekly: Boolean,
    private val yearlyToHourly: Boolean,
    private val yearlyToMonthly: Boolean,
    private val yearlyToQuarterly: Boolean
) : suspend (CoroutineScope) -> Unit {

    /**
     * The only suspension point is the delay in the unscrolled branch; the scrolled branch runs
     * straight through.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        with(model) {
            // Emitted before any store read or fetch, so subscribers hear of the change before new
            // data is requested.
            output.onNext(ConsumptionViewModel.Output.IntervalTypeChanged)
            // The state is read once, so store updates made while this runs are not seen by these
            // locals.
            val state = Store.currentState()
            val meteringPointId = Selector.getMeteringPointId(state)
            val selectedConsumption = Selector.getSelectedConsumption(state)
            // If there is no selected consumption or response, the safe-call chain sets both
            // previousPage and nextPage to null.
            previousPage = selectedConsumption?.consumptionResponse?.COPI?.previousPage
            nextPage = selectedConsumption?.consumptionResponse?.COPI?.nextPage
            // Recorded before any fetch starts, so the model already holds the new interval while
            // data loads.
            previousInterval = intervalType
            if (isConsumptionScrolled) {
                // This when has no subject and no else. The first true flag in listed order wins,
                // and if no flag is true nothing is fetched.
                when {
                    // Arguments depend only on the target interval: Hour uses -2, 2, 5; Day uses
                    // -3, 3, 3; Week uses -10, 10, 3; Month uses -10, 10, 2; Year uses -2, 2, 1.
                    weeklyToHourly -> fetchConsumption(
                        intervalType, meteringPointId, -2, 2, 5, ConsumptionActions.CompareProximity.Hour
                    )
                    weeklyToDaily -> fetchConsumption(
                        intervalType, meteringPointId, -3, 3, 3, ConsumptionActions.CompareProximity.Day
                    )
                    weeklyToMonthly -> fetchConsumption(
                        intervalType, meteringPointId, -10, 10, 2, ConsumptionActions.CompareProximity.Month
                    )
                    weeklyToYearly -> fetchConsumption(
                        intervalType, meteringPointId, -2, 2, 1, ConsumptionActions.CompareProximity.Year
                    )
                    dailyToHourly -> fetchConsumption(
                        intervalType, meteringPointId, -2, 2, 5, ConsumptionActions.CompareProximity.Hour
                    )
                    dailyToWeekly -> fetchConsumption(
                        intervalType, meteringPointId, -10, 10, 3, ConsumptionActions.CompareProximity.Week
                    )
                    dailyToMonthly -> fetchConsumption(
                        intervalType, meteringPointId, -10, 10, 2, ConsumptionActions.CompareProximity.Month
                    )
                    dailyToYearly -> fetchConsumption(
                        intervalType, meteringPointId, -2, 2, 1, ConsumptionActions.CompareProximity.Year
                    )
                    hourlyToDaily -> fetchConsumption(
                        intervalType, meteringPointId, -3, 3, 3, ConsumptionActions.CompareProximity.Day
                    )
                    hourlyToWeekly -> fetchConsumption(
                        intervalType, meteringPointId, -10, 10, 3, ConsumptionActions.CompareProximity.Week
                    )
                    hourlyToMonthly -> fetchConsumption(
                        intervalType, meteringPointId, -10, 10, 2, ConsumptionActions.CompareProximity.Month
                    )
                    hourlyToYearly -> fetchConsumption(
                        intervalType, meteringPointId, -2, 2, 1, ConsumptionActions.CompareProximity.Year
                    )
                    monthlyToDaily -> fetchConsumption(
                        intervalType, meteringPointId, -3, 3, 3, ConsumptionActions.CompareProximity.Day
                    )
                    monthlyToWeekly -> fetchConsumption(
                        intervalType, meteringPointId, -10, 10, 3, ConsumptionActions.CompareProximity.Week
                    )
                    // Unlike the weekly and daily to hourly branches, this one passes 11 instead
                    // of 5.
                    monthlyToHourly -> fetchConsumption(
                        intervalType, meteringPointId, -2, 2, 11, ConsumptionActions.CompareProximity.Hour
                    )
                    monthlyToYearly -> fetchConsumption(
                        intervalType, meteringPointId, -2, 2, 1, ConsumptionActions.CompareProximity.Year
                    )
                    // This is the only flag that starts from the quarterly interval.
                    quarterlyToYearly -> fetchConsumption(
                        intervalType, meteringPointId, -2, 2, 1, ConsumptionActions.CompareProximity.Year
                    )
                    yearlyToDaily -> fetchConsumption(
                        intervalType, meteringPointId, -3, 3, 3, ConsumptionActions.CompareProximity.Day
                    )
                    // This is the only branch that passes the extra trailing true argument.
                    yearlyToWeekly -> fetchConsumption(
                        intervalType, meteringPointId, -10, 10, 3, ConsumptionActions.CompareProximity.Week, true
                    )
                    // Like monthlyToHourly, this branch passes 11.
                    yearlyToHourly -> fetchConsumption(
                        intervalType, meteringPointId, -2, 2, 11, ConsumptionActions.CompareProximity.Hour
                    )
                    yearlyToMonthly -> fetchConsumption(
                        intervalType, meteringPointId, -10, 10, 2, ConsumptionActions.CompareProximity.Month
                    )
                    // This is the only branch that uses the Quarterly proximity.
                    yearlyToQuarterly -> fetchConsumption(
                        intervalType, meteringPointId, -2, 2, 1, ConsumptionActions.CompareProximity.Quarterly
                    )
                }
            } else {
                // The callback is a separate closure built from the same model.
                actions.consumption.fetchNextConsumptionForType(
                    meteringPointId,
                    intervalType,
                    ConsumptionViewModelHandleIntervalChangedClosure1x1x1(model)
                )
                // setSelectedIntervalType runs 200 ms after the fetch is requested, and isCompare
                // is read only after that pause.
                delay(200)
                actions.consumption.setSelectedIntervalType(intervalType, isCompare)
            }
        }
    }
}
