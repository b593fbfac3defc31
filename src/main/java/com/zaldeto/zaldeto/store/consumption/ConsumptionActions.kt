/*
 * Reads the current Store state, derives a new consumption slice and pushes the whole state to
 * Store.state. The setters copy that slice directly. The fetch functions wrap RxJava network calls
 * in suspendCoroutine and observe them on the Android main thread via doOnAndroidMain. They hand
 * success and error to closure classes, which hold the continuation and resume the caller. Two of
 * the fetches zip a consumption request with a compare-banner request, and onErrorReturn turns a
 * banner failure into a value so it does not fail the zip by itself.
 */
package com.zaldeto.zaldeto.store.consumption

import com.zaldeto.zaldeto.model.Consumption
import com.zaldeto.zaldeto.model.Pagination
import com.zaldeto.zaldeto.model.network.consumption.ConsumptionResponse
import com.zaldeto.zaldeto.model.types.ConsumptionIntervalType
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.screens.consumption.ConsumptionViewModel
import com.zaldeto.zaldeto.store.Actions
import com.zaldeto.zaldeto.store.State
import com.zaldeto.zaldeto.store.Store
import dk.adaptmobile.amkotlinutil.extensions.doOnAndroidMain
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import java.util.Date
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * The actions reference is used only by fetchNextConsumptionForType, to reach the consumption
 * actions through it.
 */
class ConsumptionActions(val actions: Actions) {
    /**
     * Updates the consumption state with the selected [interval] and sets both compare flags to [isCompare].
     *
     * @param interval the selected [ConsumptionIntervalType].
     * @param isCompare the new value of the compare flags.
     */
    fun setSelectedIntervalType(
        interval: ConsumptionIntervalType,
        isCompare: Boolean
    ) {

        val oldState: State = Store.currentState()
        val oldConsumption = oldState.consumption
        // If the state has no consumption yet, newConsumption is null and the emitted state keeps
        // consumption null, so the interval choice is dropped.
        val newConsumption =
            oldConsumption?.copy(
                selectedIntervalType = interval,
                compareByYear = isCompare,
                compareByPrice = isCompare
            )

        // Emits a complete copy of the state; every field other than consumption is carried over
        // unchanged from the snapshot read above.
        Store.state.onNext(oldState.copy(consumption = newConsumption))
    }

    fun setCompareByYear(isCompareByYear: Boolean) {
        val oldState: State = Store.currentState()
        val oldConsumption = oldState.consumption
        // Both flags get the same value, so compareByYear and compareByPrice always stay equal
        // after this call; setCompareByPrice behaves identically.
        val newConsumption =
            oldConsumption?.copy(
                compareByYear = isCompareByYear,
                compareByPrice = isCompareByYear
            )

        Store.state.onNext(oldState.copy(consumption = newConsumption))
    }

    fun setCompareByPrice(isCompareByPrice: Boolean) {
        val oldState: State = Store.currentState()
        val oldConsumption = oldState.consumption
        val newConsumption =
            oldConsumption?.copy(
                compareByYear = isCompareByPrice,
                compareByPrice = isCompareByPrice
            )

        Store.state.onNext(oldState.copy(consumption = newConsumption))
    }

    /**
     * Suspends until one of the two closures resumes the continuation. A null resolution falls
     * back to the DAILY type, and both paginations plus this instance go to the success closure.
     */
    suspend fun fetchConsumption(
        nextPagination: Pagination,
        oppositePagination: Pagination?,
        pagination: ConsumptionViewModel.PaginationType,
    ): State = suspendCoroutine { continuation ->
        ConnectionManager.restServiceAdapt.getConsumption(
            nextPagination.meteringPointId,
            nextPagination.resolution?.type ?: ConsumptionIntervalType.DAILY.type,
            nextPagination.start,
            nextPagination.end
        ).doOnAndroidMain().subscribe(
            ConsumptionActionsFetchConsumptionClosure2x1(
                continuation,
                nextPagination,
                this,
                pagination,
                oppositePagination
            ),
            ConsumptionActionsFetchConsumptionClosure2x2(continuation)
        )
    }

    /**
     * With the defaults, the init request uses the WEEKLY resolution and isViewReset is false.
     */
    suspend fun fetchConsumptionForType(
        ean: String,
        interval: ConsumptionIntervalType = ConsumptionIntervalType.WEEKLY,
        isViewReset: Boolean = false,
        noMoreResultCallback: (lastPaginationIsWeekly: Boolean, paginationDirection: Boolean) -> Unit,
    ): State = suspendCoroutine { continuation ->
        val compareBannerRequest =
            ConnectionManager.restServiceAdaptCombined.getCompareBanner(
                meteringPointId = ean,
                resolution = interval.type
            ).map(ConsumptionActionsFetchConsumptionForTypeCompareConsumptionBannerClosure2x1)
                .onErrorReturn(ConsumptionActionsFetchConsumptionForTypeCompareConsumptionBannerClosure2x2)


        // This uses RxJava flatMap with a mapper and a combiner: the first closure builds a
        // follow-up Observable from the init response using the ean, and the second merges each
        // init response with its follow-up result.
        val consumptionRequest =
            ConnectionManager.restServiceAdapt.getConsumptionInit(
                deliveryId = ean,
                resoulution = interval.type
            ).flatMap(
                ConsumptionActionsFetchConsumptionForTypeConsumptionInitClosure2x1(ean),
                ConsumptionActionsFetchConsumptionForTypeConsumptionInitClosure2x2
            )

        // Zip emits only when both sources have produced an item, pairing them in order, so the
        // success closure sees consumption and banner together.
        Observables.zip(consumptionRequest, compareBannerRequest).doOnAndroidMain().subscribe(
            ConsumptionActionsFetchConsumptionForTypeClosure2x1(
                isViewReset,
                continuation,
                noMoreResultCallback
            ),
            ConsumptionActionsFetchConsumptionForTypeClosure2x2(continuation)
        )
    }

    /**
     * The request range comes entirely from previousPage; scrollDate, compareProximity and
     * isYearlyToWeekly are used only by the success closure.
     */
    suspend fun fetchConsumptionForTypeByDates(
        previousPage: Pagination,
        scrollDate: Date,
        compareProximity: CompareProximity,
        isYearlyToWeekly: Boolean,
        noMoreResultCallback: (lastPaginationIsWeekly: Boolean, paginationDirection: Boolean) -> Unit,
    ): State = suspendCoroutine { continuation ->
        val compareBannerRequest =
            ConnectionManager.restServiceAdaptCombined.getCompareBanner(
                meteringPointId = previousPage.meteringPointId,
                resolution = previousPage.resolution?.type
                    ?: ConsumptionIntervalType.DAILY.type
            ).map(ConsumptionActionsFetchConsumptionForTypeByDatesCompareConsumptionBannerClosure2x1)
                .onErrorReturn(ConsumptionActionsFetchConsumptionForTypeByDatesCompareConsumptionBannerClosure2x2)

        val consumptionRequest: Observable<ConsumptionResponse> =
            ConnectionManager.restServiceAdapt.getConsumption(
                previousPage.meteringPointId,
                previousPage.resolution?.type
                    ?: ConsumptionIntervalType.DAILY.type,
                previousPage.start,
                previousPage.end
            )

        Observables.zip(consumptionRequest, compareBannerRequest).doOnAndroidMain().subscribe(
            ConsumptionActionsFetchConsumptionForTypeByDatesClosure2x1(
                compareProximity,
                isYearlyToWeekly,
                this,
                continuation,
                noMoreResultCallback,
                scrollDate
            ),
            ConsumptionActionsFetchConsumptionForTypeByDatesClosure2x2(continuation)
        )
    }

    /**
     * Returns one past the first index at or after index whose currentConsumption is non-zero. For
     * example, with values 0, 0, 5, 3 and index 0, the loop stops at 2 and 3 is returned. If the
     * start value is non-zero, index + 1 is returned. If all values from index onward are zero,
     * size + 1 is returned. An index outside the list throws.
     */
    fun findFirstIndexWithConsumption(consumptions: List<Consumption>, index: Int): Int {
        var firstIndex = index

        if (consumptions[firstIndex].COPI.currentConsumption == 0.0) {
            for (consumption in consumptions.subList(firstIndex, consumptions.size)) {
                if (consumption.COPI.currentConsumption == 0.0) {
                    firstIndex++
                } else break
            }
        }

        // Prefix increment, so the incremented value is returned.
        return ++firstIndex
    }


    /**
     * Six singleton variants passed into the by-dates success closure; as data objects they get
     * readable toString and equality.
     */
    sealed class CompareProximity {
        data object Hour : CompareProximity()
        data object Day : CompareProximity()
        data object Week : CompareProximity()
        data object Month : CompareProximity()
        data object Quarterly : CompareProximity()
        data object Year : CompareProximity()
    }

    suspend fun fetchNextConsumptionForType(
        ean: String,
        interval: ConsumptionIntervalType = ConsumptionIntervalType.UNKNOWN,
        noMoreResultCallback: (lastPaginationIsWeekly: Boolean, paginationDirection: Boolean) -> Unit,
    ): State {
        // Awaiting right away makes the caller suspend until the fetch resumes. The State it
        // returns is discarded, and isViewReset keeps its false default.
        GlobalScope.async {
            actions.consumption.fetchConsumptionForType(
                ean = ean,
                interval = interval,
                noMoreResultCallback = noMoreResultCallback
            )
        }.await()

        // Reads the Store again rather than using the awaited result, so the caller gets whatever
        // the Store holds at this point.
        return Store.currentState()
    }
}
