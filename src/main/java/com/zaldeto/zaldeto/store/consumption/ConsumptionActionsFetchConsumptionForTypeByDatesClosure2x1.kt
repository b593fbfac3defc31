/*
 * Turns a successful consumption fetch, paired with an optional comparison banner, into a new
 * store State. It works out a scroll position from where scrollDate falls in the returned list. It
 * then either creates the consumption section or updates the existing one for the response's
 * interval type. The state is pushed to Store.state first, then noMoreResultCallback reports page
 * limits (only when a section already existed), and finally the suspended continuation resumes
 * with that same state.
 */
package com.zaldeto.zaldeto.store.consumption

import com.zaldeto.zaldeto.model.CompareConsumptionBannerResponse
import com.zaldeto.zaldeto.model.ConsumptionDataForType
import com.zaldeto.zaldeto.model.network.consumption.ConsumptionResponse
import com.zaldeto.zaldeto.model.types.ConsumptionIntervalType
import com.zaldeto.zaldeto.store.State
import com.zaldeto.zaldeto.store.Store
import dk.adaptmobile.amkotlinutil.extensions.format
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import java.util.Calendar
import java.util.Date
import java.util.Optional

class ConsumptionActionsFetchConsumptionForTypeByDatesClosure2x1 constructor(
    private val compareProximity: ConsumptionActions.CompareProximity,
    private val isYearlyToWeekly: Boolean,
    private val consumptionActions: ConsumptionActions,
    private val continuation: Continuation<State>,
    private val noMoreResultCallback: (Boolean, Boolean) -> Unit,
    private val scrollDate: Date
) : Consumer<Pair<ConsumptionResponse, Optional<CompareConsumptionBannerResponse>>> {

    override fun accept(result: Pair<ConsumptionResponse, Optional<CompareConsumptionBannerResponse>>) {
        val currentState = Store.currentState()
        val consumption = currentState.consumption
        val data = result.first.data?.firstOrNull()
        // Only the first data block is read; without one the interval falls back to WEEKLY and
        // consumptionList is null, so every non-week branch yields 1.
        val intervalType = data?.resolution ?: ConsumptionIntervalType.WEEKLY
        val consumptionList = data?.consumptions

        // Position after the matching entry, or 1 when nothing matches; weeks use the first entry with consumption
        val listToGoTo = when (compareProximity) {
            ConsumptionActions.CompareProximity.Hour -> {
                // Matching compares formatted strings, so entries agree when they share the hour:
                // with scrollDate at 14:30 and a 14:00 entry at index 3, the position is 4.
                consumptionList?.indexOfFirst { it.start.format("yyyyMMddHH") == scrollDate.format("yyyyMMddHH") }
                    ?.takeIf { it >= 0 }?.plus(1) ?: 1
            }
            ConsumptionActions.CompareProximity.Day -> {
                consumptionList?.indexOfFirst { it.start.format("yyyyMMdd") == scrollDate.format("yyyyMMdd") }
                    ?.takeIf { it >= 0 }?.plus(1) ?: 1
            }
            ConsumptionActions.CompareProximity.Month ->
                consumptionList?.indexOfFirst { it.start.format("yyyyMM") == scrollDate.format("yyyyMM") }
                    ?.takeIf { it >= 0 }?.plus(1) ?: 1
            ConsumptionActions.CompareProximity.Week ->
                (if (isYearlyToWeekly) {
                    consumptionList?.indexOfFirst {
                        Calendar.getInstance().apply {
                            time = it.start
                            minimalDaysInFirstWeek = 4
                        }.get(Calendar.WEEK_OF_YEAR) == 1
                    } ?: -1
                } else {
                    // Otherwise the entry sharing scrollDate's week number is used; both calendars
                    // keep default locale week rules and only the week number is compared, not the
                    // year.
                    val studyCalendar = Calendar.getInstance().apply {
                        time = scrollDate
                    }

                    consumptionList?.indexOfFirst {
                        val currentCalendar = Calendar.getInstance().apply {
                            time = it.start
                        }
                        currentCalendar.get(Calendar.WEEK_OF_YEAR) == studyCalendar.get(Calendar.WEEK_OF_YEAR)
                    } ?: -1
                }).let {
                    // A missing week (-1) starts the search at index 0, and this result is not
                    // offset by one like the other cases.
                    consumptionActions.findFirstIndexWithConsumption(consumptionList ?: emptyList(), if (it >= 0) it else 0)
                }

            ConsumptionActions.CompareProximity.Year ->
                consumptionList?.indexOfFirst { it.start.format("yyyy") == scrollDate.format("yyyy") }
                    ?.takeIf { it >= 0 }?.plus(1) ?: 1
            ConsumptionActions.CompareProximity.Quarterly ->
                consumptionList?.indexOfFirst { it.start.format("yyyyMM") == scrollDate.format("yyyyMM") }
                    ?.takeIf { it >= 0 }?.plus(1) ?: 1
        }

        // The first fetch builds a new section whose byType holds only this interval, storing
        // missing dropdown labels as empty strings.
        val fetchConsumptionState: State = (if (consumption == null) {
            val consumptionByType = mapOf(
                intervalType to
                    ConsumptionDataForType(
                        consumptionResponse = result.first,
                        isUpdate = false
                    )
            )
            currentState.copy(
                consumption = State.Consumption(
                    scrollPosition = listToGoTo,
                    byType = consumptionByType,
                    selectedIntervalType = intervalType,
                    defaultIntervalType = intervalType,
                    dropdownDkk = result.first.COPI.labels.dropdownDkk ?: "",
                    dropdownConsumption = result.first.COPI.labels.dropdownConsumption ?: "",
                    compareConsumptionBannerResponse = result.second.orElseGet { null },
                    compareConsumptionBannerState = Store.currentState().consumption?.compareConsumptionBannerState
                )
            )
        } else {
            // Adds or replaces the entry for this interval and keeps data already loaded for other
            // intervals.
            val newByType = consumption.byType.toMutableMap().apply {
                put(intervalType, ConsumptionDataForType(result.first, false))
            }.toMap()

            // Dropdown labels and banner state carry over from the existing section; the banner
            // response is replaced, becoming null when the Optional is empty.
            currentState.copy(
                consumption = consumption.copy(
                    scrollPosition = listToGoTo,
                    byType = newByType,
                    selectedIntervalType = intervalType,
                    defaultIntervalType = intervalType,
                    compareConsumptionBannerResponse = result.second.orElseGet { null }
                )
            )
        }).also {
            Store.state.onNext(it)
        }

        if (consumption != null) {
            // Arguments are whether there is no previous page and whether there is no next page;
            // the first fetch skips this call.
            noMoreResultCallback(result.first.COPI.previousPage == null, result.first.COPI.nextPage == null)
        }
        continuation.resume(fetchConsumptionState)
    }
}
