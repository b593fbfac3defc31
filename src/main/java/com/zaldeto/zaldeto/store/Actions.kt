/*
 * Holds the app's state-changing logic. Each method reads Store.currentState(), builds a modified
 * copy and pushes it through Store.state.onNext, so later reads see the new state. The
 * select-and-fetch methods first publish the new selection, then show the skeleton loader, await a
 * fetch for the resulting metering point id and hide the loader. fetchData stores push data first,
 * then starts its page requests concurrently on the main dispatcher and waits for all of them
 * before returning the latest state. Network calls are wrapped in suspendCoroutine so coroutine
 * callers can await callback-based observables.
 */
package com.zaldeto.zaldeto.store

import android.content.Context
import com.zaldeto.zaldeto.managers.AccessibilityManager
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.PermissionManager
import com.zaldeto.zaldeto.model.ErrorMessage
import com.zaldeto.zaldeto.model.network.FetchAndStorePushDataRequest
import com.zaldeto.zaldeto.model.types.ConsumptionIntervalType
import com.zaldeto.zaldeto.model.types.EnergyType
import com.zaldeto.zaldeto.model.types.LoadingType
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.screens.dropdownpicker.ConsumptionPriceType
import com.zaldeto.zaldeto.store.consumption.ConsumptionActions
import com.zaldeto.zaldeto.store.payment.PaymentActions
import com.zaldeto.zaldeto.store.profile.Profile
import com.zaldeto.zaldeto.store.profile.ProfileActions
import dk.adaptmobile.amkotlinutil.extensions.doOnAndroidMain
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Actions are responsible for the logic around how to update the state with the new data.
 * Network requests will be done through one of the network layers, and then Actions will update state with the new data.
 */
class Actions(
    val context: Context,
    private val permissionManager: PermissionManager,
    private val accessibilityManager: AccessibilityManager,
) : KoinComponent {

    /**
     * These sub-action objects are resolved lazily through Koin on first access, so they must be
     * registered in the Koin graph before that first use.
     */
    val consumption by inject<ConsumptionActions>()
    val profile by inject<ProfileActions>()
    val payment by inject<PaymentActions>()

    /**
     * Dismiss all errors
     */
    fun dismissErrors(): State {
        // Replaces the whole error map with an empty one instead of removing entries one at a
        // time.
        val currentState = Store.currentState()
        val updatedState = currentState.copy(
            errors = mapOf(),
        )
        Store.state.onNext(updatedState)
        return Store.currentState()
    }

    /**
     * Show error for incoming ErrorMessage
     */
    fun showError(error: ErrorMessage): State {
        val currentState = Store.currentState()
        // Errors are keyed by their message text, so two errors with the same message collapse
        // into one entry, and an error with a null message is stored under the empty-string key.
        val updatedErrors = currentState.errors.toMutableMap().apply {
            put(error.message ?: "", error)
        }.toMap()
        val updatedState = currentState.copy(
            errors = updatedErrors,
        )
        // The message is spoken to screen reader users as well as being shown through the state.
        accessibilityManager.announceForAccessibility(error.message)
        Store.state.onNext(updatedState)
        // Returns the locally built copy, while the sibling methods read the store again after
        // publishing.
        return updatedState
    }

    /**
     * Show loading.
     */
    fun showLoading(loadingType: LoadingType): State {
        val currentState = Store.currentState()
        val updatedState = currentState.copy(
            loadingType = loadingType
        )
        Store.state.onNext(updatedState)
        // Returning Store.currentState() instead of updatedState gives the store's value at return
        // time, including anything published in between.
        return Store.currentState()
    }

    /**
     * Hide loading. Beware of race conditions when hiding loading for two different actions executing at the same time.
     */
    fun hideLoading(): State {
        // Clears the loader unconditionally with no count of running actions, so a single call
        // hides the loader even if another action still expects it.
        val currentState = Store.currentState()
        val updatedState = currentState.copy(
            loadingType = null
        )
        Store.state.onNext(updatedState)
        return Store.currentState()
    }

    private fun selectDelivery(delivery: Profile.Delivery): State {
        // When the a delivery is selected, we also need to set the current energy type too.

        val currentState = Store.currentState()
        // Determine the new selected energy type based on the new selected delivery.
        val energyType = when (val type = delivery.fuelType) {
            EnergyType.BOTH -> {
                // Go to electricity as default, if the delivery has both readables
                EnergyType.ELECTRICAL
            }
            else -> type
        }
        // Both fields are set in one copy, so observers never see the new delivery paired with the
        // old fuel type; for example a BOTH delivery yields selectedFuelType ELECTRICAL, and a GAS
        // delivery yields GAS.
        val updatedState = currentState.copy(
            selectedDelivery = delivery,
            selectedFuelType = energyType
        )
        Store.state.onNext(updatedState)
        return updatedState
    }

    /**
     * Selects the delivery and fetches its data while the skeleton loader is shown.
     */
    suspend fun selectDeliveryAndFetch(delivery: Profile.Delivery): State {
        // The selection is published before the id is derived, so getMeteringPointId reads the
        // newly selected delivery and fuel type; the skeleton loader then covers the whole fetch.
        val newState = selectDelivery(delivery)
        showLoading(loadingType = LoadingType.SKELETON)
        val meteringPointId = Selector.getMeteringPointId(newState)
        // The block runs in GlobalScope, outside the caller's scope, but await still suspends the
        // caller until it finishes, so hideLoading runs only afterwards.
        GlobalScope.async(block = ActionsSelectDeliveryAndFetchClosure2(this, meteringPointId)).await()
        hideLoading()
        return Store.currentState()
    }

    private fun selectFuelType(fuelType: EnergyType): State {
        val currentState = Store.currentState()
        val updatedState = currentState.copy(
            selectedFuelType = fuelType,
        )
        Store.state.onNext(updatedState)
        return Store.currentState()
    }

    /**
     * Selects the fuel type and fetches its data while the skeleton loader is shown.
     */
    suspend fun selectFuelTypeAndFetch(fuelType: EnergyType): State {
        // Same sequence as selectDeliveryAndFetch: publish the fuel type, derive the metering
        // point id from the updated state, and keep the skeleton loader up until the awaited fetch
        // ends.
        val newState = selectFuelType(fuelType)
        showLoading(loadingType = LoadingType.SKELETON)
        val meteringPointId = Selector.getMeteringPointId(newState)
        GlobalScope.async(block = ActionsSelectFuelTypeAndFetchClosure2(this, meteringPointId)).await()
        hideLoading()
        return Store.currentState()
    }

    /**
     * Only updates the store; no data is fetched again for the new price type.
     */
    fun setSelectedConsumptionPrice(consumptionPriceType: ConsumptionPriceType) {
        val currentState = Store.currentState()
        val updatedState = currentState.copy(
            selectedConsumptionPriceType = consumptionPriceType
        )
        Store.state.onNext(updatedState)
    }

    /**
     * Fetch all the data required.
     * This will call all the endpoints required to call.
     */
    suspend fun fetchAndClearData(meteringPointId: String, isViewReset: Boolean = false): State {
        // reset models
        val currentState = Store.currentState()
        // The page models are cleared before refetching, so the state holds none of the previous
        // pages while fetchData runs.
        val updatedState = currentState.copy(
            frontPage = null,
            energyDistribution = null,
            appReviewEnabled = null,
            paymentPage = null,
            contractPage = null
        )
        Store.state.onNext(updatedState)
        return fetchData(meteringPointId, isViewReset)
    }

    /**
     * Called for ONLY fetching data.
     */
    suspend fun fetchData(
        meteringPointId: String,
        isViewReset: Boolean = false,
    ): State {
        // The consumption interval follows the current fuel type: GAS gives YEARLY, ELECTRICAL or
        // BOTH give WEEKLY, and any other value gives UNKNOWN.
        val type = when (Store.currentState().selectedFuelType) {
            EnergyType.GAS -> ConsumptionIntervalType.YEARLY
            EnergyType.ELECTRICAL, EnergyType.BOTH -> ConsumptionIntervalType.WEEKLY
            else -> ConsumptionIntervalType.UNKNOWN
        }

        val selectedDelivery = Store.currentState().selectedDelivery
        // Without a selected delivery, the push-data request is sent with an empty id.
        val uniqueId = selectedDelivery?.uniqueId ?: ""
        // This call is awaited before any page request starts, so the parallel fetches below begin
        // only after its response or error arrives.
        fetchAndStorePushData(uniqueAddressId = uniqueId)

        // Each request starts at once as its own async on the main dispatcher; all seven are
        // started before any is awaited, so they run concurrently.
        val payment =
            GlobalScope.async(Dispatchers.Main, block = ActionsFetchDataPaymentClosure(this, selectedDelivery))
        val home =
            GlobalScope.async(Dispatchers.Main, block = ActionsFetchDataHomeClosure(this, selectedDelivery))
        val contracts =
            GlobalScope.async(Dispatchers.Main, block = ActionsFetchDataContractsClosure(this, selectedDelivery))
        val consumption = GlobalScope.async(
            Dispatchers.Main,
            block = ActionsFetchDataConsumptionClosure(this, meteringPointId, type, isViewReset)
        )
        val profile =
            GlobalScope.async(Dispatchers.Main, block = ActionsFetchDataProfileClosure(this, meteringPointId))
        val co2Page =
            GlobalScope.async(Dispatchers.Main, block = ActionsFetchDataSaveCo2Closure(this, meteringPointId))
        val help = GlobalScope.async(Dispatchers.Main, block = ActionsFetchDataHelpClosure(this))

        // awaitAll suspends until every deferred completes, and if any of them fails it throws
        // that failure as soon as it happens.
        awaitAll(
            home,
            contracts,
            consumption,
            payment,
            help,
            co2Page,
            profile
        )

        // The deferred values are discarded; the returned state is read from the store after all
        // blocks have finished.
        return Store.currentState()
    }

    /**
     * suspendCoroutine keeps the caller suspended until one of the two callbacks passed to
     * subscribe resumes the continuation; if neither does, this never returns.
     */
    internal suspend fun fetchAndStorePushData(
        uniqueAddressId: String
    ) = suspendCoroutine<Unit> { continuation ->
        val request = FetchAndStorePushDataRequest(uniqueAddressId)
        val observable = ConnectionManager.restServiceAdapt
            .fetchAndStorePushData(request)
            .doOnAndroidMain()
        observable.subscribe(
            ActionsFetchAndStorePushDataClosure2x1(continuation),
            ActionsFetchAndStorePushDataClosure2x2(continuation)
        )
    }

    //Individual calls

    suspend fun fetchHelp(): State = suspendCoroutine { continuation ->
        val observable = ConnectionManager.restServiceAdapt
            .getHelpPage()
            .doOnAndroidMain()
        // Following the Rx subscribe(onNext, onError) order, the first callback handles the
        // response and the second the failure.
        observable.subscribe(
            ActionsFetchHelpClosure2x1(continuation),
            ActionsFetchHelpClosure2x2(continuation)
        )
    }

    suspend fun fetchContracts(delivery: Profile.Delivery?): State? =
        suspendCoroutine { continuation ->
            if (delivery == null) {
                // Logs only when Timber has a planted tree, then resumes with null, so the caller
                // receives a null state and no request is made.
                if (Timber.treeCount() > 0) Timber.e(null as Throwable?, "fetchContracts returns null")
                continuation.resume(null)
            } else {
                // The delivery's electricity and gas metering points are concatenated into one
                // list for a single contract request.
                val meteringPoints = delivery.electricity + delivery.gas
                val observable =
                    ConnectionManager.restServiceAdapt.getContractPage(meteringPoints)
                // The response is mapped before the callbacks receive it, using the same
                // success-then-error order as subscribe above.
                observable.map(ActionsFetchContractsClosure2x2).subscribe(
                    ActionsFetchContractsClosure2x3(continuation), ActionsFetchContractsClosure2x4(continuation)
                )
            }
        }

    /**
     * A null or empty id is only logged; the request still goes out with an empty address id from
     * orEmpty().
     */
    suspend fun fetchHome(meteringPointId: String?): State = suspendCoroutine { continuation ->
        if (meteringPointId.isNullOrEmpty()) LogManager.log(Throwable("fetchHome ean is null or empty $meteringPointId"))

        // The name of the push permission state from settings is sent with the front-page request.
        val frontPageObservable =
            ConnectionManager.restServiceAdapt.getFrontPage(
                addressId = meteringPointId.orEmpty(),
                pushState = permissionManager.getPushPermissionFromSettings().name
            )

        // Both this request and the app-review request fall back to a value through onErrorReturn,
        // so their failures don't fail the zip, and only a front-page error reaches the error
        // callback.
        val energyDistributionObservable =
            ConnectionManager.restServiceAdapt
                .getEnergyDistributionPage(
                    regionCode = Selector.getRegion(Store.currentState()).value,
                    addressId = Store.currentState().selectedDelivery?.uniqueId ?: ""
                ).onErrorReturn(ActionsFetchHomeClosure2x1)

        val appReviewEnabledObservable = ConnectionManager.restServiceAdapt
            .getAppReviewEnabled(addressId = meteringPointId.orEmpty())
            .onErrorReturn(ActionsFetchHomeClosure2x2)

        // zip waits for one item from each of the three sources and combines them, so the success
        // callback runs only once all three have produced a value.
        val observable = Observables.zip(
            frontPageObservable,
            energyDistributionObservable,
            appReviewEnabledObservable
        ).doOnAndroidMain()

        observable.subscribe(
            ActionsFetchHomeClosure2x3(continuation),
            ActionsFetchHomeClosure2x4(continuation)
        )
    }

    /**
     * Sends the same three requests as fetchHome, but every address id comes from the currently
     * selected delivery, empty when none is selected, instead of a parameter.
     */
    suspend fun updateHome(): State = suspendCoroutine { continuation ->
        val frontPageObservable = ConnectionManager.restServiceAdapt.getFrontPage(
            addressId = Store.currentState().selectedDelivery?.uniqueId ?: "",
            pushState = permissionManager.getPushPermissionFromSettings().name
        )

        val energyDistributionObservable =
            ConnectionManager.restServiceAdapt
                .getEnergyDistributionPage(
                    regionCode = Selector.getRegion(Store.currentState()).value,
                    addressId = Store.currentState().selectedDelivery?.uniqueId ?: ""
                )
                .onErrorReturn(ActionsUpdateHomeClosure2x1)

        val appReviewEnabledObservable = ConnectionManager.restServiceAdapt
            .getAppReviewEnabled(addressId = Store.currentState().selectedDelivery?.uniqueId ?: "")
            .onErrorReturn(ActionsUpdateHomeClosure2x2)

        val observable = Observables.zip(
            frontPageObservable,
            energyDistributionObservable,
            appReviewEnabledObservable
        ).doOnAndroidMain()

        observable.subscribe(
            ActionsUpdateHomeClosure2x3(continuation),
            ActionsUpdateHomeClosure2x4(continuation)
        )
    }

    /**
     * This request goes through restServiceAdaptCombined, and RxKotlin's subscribeBy takes onError
     * as its first positional argument, so the first callback here handles failures, unlike the
     * subscribe calls above.
     */
    suspend fun fetchSaveCo2(ean: String): State =
        suspendCoroutine { continuation ->
            val observable = ConnectionManager.restServiceAdaptCombined
                .getSaveCo2Page(ean).doOnAndroidMain()
            observable.subscribeBy(
                ActionsFetchSaveCo2Closure2x1(continuation),
                ActionsFetchSaveCo2Closure2x2(continuation),
            )
        }
}
