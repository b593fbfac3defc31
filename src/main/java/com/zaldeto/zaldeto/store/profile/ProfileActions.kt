/*
 * Bridges RxJava network calls into suspend functions with suspendCoroutine, and each function
 * resumes with a State. Reading goes through fetchProfile: it zips the delivery selector with the
 * profile page, picks an EAN, then loads the personal information page for it. Update functions
 * send an UpdateProfileInformationBody with one setting, and several first push a changed copy of
 * Store.state so the screen shows the new value before the server answers. numberOfRetries is
 * shared across fetchProfile calls, so repeated failures build up toward a forced logout.
 */
package com.zaldeto.zaldeto.store.profile

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.managers.AuthManager
import com.zaldeto.zaldeto.managers.ConnectivityStatusManager
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.TextManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.ErrorMessage
import com.zaldeto.zaldeto.model.UpdateProfileInformationBody
import com.zaldeto.zaldeto.model.Validation
import com.zaldeto.zaldeto.model.network.profile.UpdateProfileRequest
import com.zaldeto.zaldeto.model.types.Accommodation
import com.zaldeto.zaldeto.model.types.Motivation
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.screens.information.InformationViewData
import com.zaldeto.zaldeto.store.Actions
import com.zaldeto.zaldeto.store.Selector
import com.zaldeto.zaldeto.store.State
import com.zaldeto.zaldeto.store.Store
import com.zaldeto.zaldeto.store.StoreHelpers
import com.zaldeto.zaldeto.util.doOnAndroidMain
import dk.adaptmobile.amkotlinutil.extensions.doOnAndroidMain as rxDoOnAndroidMain
import dk.adaptmobile.amkotlinutil.extensions.isEmail
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.koin.core.component.KoinComponent
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Results of the requests are handled by separate closure objects, which get the continuation and
 * sometimes this instance.
 */
class ProfileActions(val actions: Actions, val connectivityStatusManager: ConnectivityStatusManager, val textManager: TextManager): KoinComponent {

    /**
     * Counts failed delivery-selector loads across calls. It goes back to 0 after a fetch that
     * returns deliveries, or when the logout fires.
     */
    private var numberOfRetries = 0

    /**
     * With withRetry true, failures become an empty list and fetchProfile resumes with the current
     * state. With false, the error reaches the error closure given to subscribe.
     */
    suspend fun fetchProfile(selectedEan: String? = null, withRetry: Boolean = true) = suspendCoroutine<State> { continuation ->
        val getDeliverySelectorObservable = if (withRetry) {
            // retry(1) allows two attempts. Only after the second failure does onErrorReturn hide
            // loading, count the failure and show the retry message.
            ConnectionManager.restServiceAdapt.getDeliverySelector().retry(1).onErrorReturn {
                actions.hideLoading()
                numberOfRetries++
                showRetryErrorMessage()
                // Worked count: failures one to three only show the message. The fourth raises the
                // counter to 4, which is more than 3, so it resets and logs out.
                if(numberOfRetries > 3) {
                    numberOfRetries = 0
                    AuthManager.logout()
                }
                // The empty list still lets zip emit, and that emission lands in the
                // empty-deliveries branch below.
                emptyList()
            }
        } else {
            ConnectionManager.restServiceAdapt.getDeliverySelector()
        }

        val profilePageObservable = ConnectionManager.restServiceAdapt.getProfilePage()
        // zip emits only when both requests have emitted. An error in either one goes to
        // ProfileActionsFetchProfileClosure2x3 rather than to the success lambda.
        val observable = Observable.zip(getDeliverySelectorObservable,
                profilePageObservable, ProfileActionsFetchProfileLambdaInlinedZipClosure13x1<Any, Any, ProfileFetchCombined>())

        observable.subscribe({ combined ->
            // In case of offline, return the current state.
            if (combined.deliveries.isEmpty()) {
                // An empty delivery list returned by the server, with withRetry false, also ends
                // here without loading anything more.
                continuation.resume(Store.state.value!!)
                return@subscribe
            }

            // Any successful load clears earlier failures, so the logout threshold counts only
            // consecutive failures.
            numberOfRetries = 0

            val deliveries = combined.deliveries
            val pp = combined.profilePage
            val first = deliveries.first()
            // An explicit EAN wins. Otherwise the first delivery supplies it. The isEmpty check
            // above ensures first() has an element.
            val selectedEanFinal = selectedEan ?: StoreHelpers.getEanFromDelivery(first)

            // This third request needs the chosen EAN, so it can only start after the zip emits.
            // Its results are handled on the Android main thread by closures that receive all
            // earlier data.
            ConnectionManager.restServiceAdapt.getPersonalInformationPage(selectedEanFinal)
                .rxDoOnAndroidMain().subscribe(
                    ProfileActionsFetchProfileClosure2x2x1(combined, selectedEanFinal, first, pp, continuation),
                    ProfileActionsFetchProfileClosure2x2x2(continuation))
        }, ProfileActionsFetchProfileClosure2x3(continuation))

    }

    /**
     * Called from the onErrorReturn path in fetchProfile. The retry fetch sits inside a lambda, so
     * no coroutine starts until the error action runs it.
     */
    private fun showRetryErrorMessage() {
        // Each call of this lambda starts a new coroutine on Dispatchers.Main in GlobalScope.
        val fetchProfile = {
            GlobalScope.async(Dispatchers.Main, block = ProfileActionsShowRetryErrorMessageFetchProfileClosure1x1(this))
        }
        actions.showError(
                ErrorMessage(
                        message = textManager.getString(R.string.general_error_message),
                        actionText = textManager.getString(R.string.general_error_action_text),
                        action = ProfileActionsShowRetryErrorMessageClosure(fetchProfile)
                )
        )
    }

    /**
     * Only goes to the network when no profile is loaded. Otherwise it resumes at once with the
     * current state.
     */
    suspend fun fetchProfileIfEmpty() = suspendCoroutine<State> { continuation ->
        val profile = Store.state.value!!.profile
        if (profile == null) {
            // When no profile is present, then perform fetch profile
            GlobalScope.async(Dispatchers.Main) {
                // The metering point id from the store is used as the EAN, so the fetch stays on
                // the delivery already chosen.
                val selectedEan = Selector.getMeteringPointId(Store.state.value!!)
                // fetchProfile suspends, so it cannot run directly in the suspendCoroutine block.
                // The GlobalScope coroutine calls it and then passes its result on.
                val profileState = fetchProfile(selectedEan)
                continuation.resume(profileState)
            }
        } else {
            continuation.resume(Store.state.value!!)
        }
    }

    /**
     * Puts only powerHeatingOption into the body. The store is not changed before the request,
     * unlike updateAccommodation.
     */
    suspend fun updatePowerHeatingMethod(option: String) = suspendCoroutine<State> { continuation ->
        val body = UpdateProfileInformationBody(powerHeatingOption = option)

        ConnectionManager.restServiceAdaptCombined.updateProfileInformation(body)
                .doOnAndroidMain().subscribe(
                    ProfileActionsUpdatePowerHeatingMethodClosure2x1(continuation, this),
                    ProfileActionsUpdatePowerHeatingMethodClosure2x2(continuation)
            )
    }

    /**
     * Sends only accommodationSize and leaves the local state as it is until the closures handle
     * the response.
     */
    suspend fun updateAccommodationSize(accommodationSize: Int) = suspendCoroutine<State> { continuation ->
        val body = UpdateProfileInformationBody(accommodationSize = accommodationSize)
        ConnectionManager.restServiceAdaptCombined.updateProfileInformation(body)
                .doOnAndroidMain().subscribe(
                    ProfileActionsUpdateAccommodationSizeClosure2x1(continuation),
                    ProfileActionsUpdateAccommodationSizeClosure2x2(continuation)
            )
    }

    /**
     * The household size goes into the body's personCount field.
     */
    suspend fun updateHouseHoldSize(houseHoldSize: Int) = suspendCoroutine<State> { continuation ->
        val body = UpdateProfileInformationBody(personCount = houseHoldSize)
        ConnectionManager.restServiceAdaptCombined.updateProfileInformation(body)
                .doOnAndroidMain().subscribe(
                        ProfileActionsUpdateHouseHoldSizeClosure2x1(continuation, this),
                        ProfileActionsUpdateHouseHoldSizeClosure2x2(continuation)
                )
    }

    /**
     * Each argument defaults to null, so a caller passes only the EV values it wants to change.
     */
    suspend fun updateEvCar(evCarKmLastMonth: Int? = null, evCarCount: Int? = null, haveEvCar: Boolean? = null) = suspendCoroutine<State> { continuation ->
        val body = UpdateProfileInformationBody(haveEvCar = haveEvCar, evCarCount = evCarCount, evCarKmLastMonth = evCarKmLastMonth)
        ConnectionManager.restServiceAdaptCombined.updateProfileInformation(body)
                .doOnAndroidMain().subscribe(
                    ProfileActionsUpdateEvCarClosure2x1(continuation),
                    ProfileActionsUpdateEvCarClosure2x2(continuation)
            )
    }

    suspend fun updateAccommodation(accommodation: Accommodation) = suspendCoroutine<State> { continuation ->
        // Update profile state
        val state = Store.state.value!!
        // Changed before the request so the screen updates at once. When no profile is loaded,
        // profile?.copy gives null and the request is still sent.
        Store.state.onNext(state.copy(
                profile = state.profile?.copy(
                        accommodation = accommodation
                )
        ))

        // The enum's toString() value is the string sent to the server.
        val body = UpdateProfileInformationBody(accommodationType = accommodation.toString())
        ConnectionManager.restServiceAdaptCombined.updateProfileInformation(body)
                .doOnAndroidMain().subscribe(
                        ProfileActionsUpdateAccommodationClosure2x1(continuation, this),
                        ProfileActionsUpdateAccommodationClosure2x2(continuation)
                )
    }

    /**
     * Sends nothing when the motivation is unchanged, so selecting the current value again costs
     * no request.
     */
    suspend fun updatePrimaryMotivation(motivation: Motivation) = suspendCoroutine<State> { continuation ->
        val state = Store.state.value!!
        // Update profile ui, so the change happens instantly
        if (state.profile?.motivation != motivation) {
            Store.state.onNext(state.copy(
                    profile = state.profile?.copy(
                            motivation = motivation
                    )
            ))

            val body = UpdateProfileInformationBody(primaryMotivation = motivation.toString())
            ConnectionManager.restServiceAdaptCombined.updateProfileInformation(body)
                    .doOnAndroidMain().subscribe(
                            ProfileActionsUpdatePrimaryMotivationClosure2x1(continuation, this),
                            ProfileActionsUpdatePrimaryMotivationClosure2x2(continuation)
                    )
        } else {
            continuation.resume(state)
        }
    }

    suspend fun updatePreferredAddress(uniqueId: String) = suspendCoroutine<State> { continuation ->
        val state = Store.state.value!!
        // Check if deliveries are as expected.
        if (state.profile?.deliveries?.values?.filter { it.uniqueId == uniqueId } == null) {
            // if not as expected, log it.
            LogManager.log(Throwable("The given preferredDelivery does not exist in the Store!"))
        } else {
            // The else branch is reached only when profile and its deliveries are non-null, which
            // lets profile.copy be called without a null check.
            Store.state.onNext(state.copy(
                profile = state.profile.copy(
                    preferredDelivery = uniqueId
                )
            ))

            // Only the preferred delivery's uniqueId is sent. The store already holds the new
            // value at this point.
            val body = UpdateProfileInformationBody(preferredAddressUniqueId = uniqueId)
            ConnectionManager.restServiceAdaptCombined.updateProfileInformation(body)
                    .doOnAndroidMain().subscribe(
                            ProfileActionsUpdatePreferredAddressClosure2x1(continuation, this),
                            ProfileActionsUpdatePreferredAddressClosure2x2(continuation)
                    )
        }
    }


    /**
     * Resumes with the unchanged state when the customerId is not found, phone or email is
     * invalid, or both already match. Example: new phone, same email, both valid means only the
     * phone event is tracked and the request is sent.
     */
    suspend fun updateProfile(relationship: ProfileRelationship) = suspendCoroutine<State> { continuation ->
        val state = Store.state.value!!
        val isPhoneValid = InformationViewData.validatePhone(relationship.phone) == Validation.VALID
        val isEmailValid = relationship.email.isEmail()

        // Starts from the store's list at call time. The success closure receives this reference,
        // so it sees the list with the replacement made below.
        val relationships = AtomicReference<List<ProfileRelationship>?>(state.profile?.relationships ?: emptyList())
        val currentRelationship = relationships.get().orEmpty().find { it.customerId == relationship.customerId }

        if(currentRelationship != null) {
            val isPhoneSame = currentRelationship.phone == relationship.phone
            val isEmailSame = currentRelationship.email == relationship.email

            if (!isPhoneValid || !isEmailValid || (isPhoneSame && isEmailSame)) {
                continuation.resume(state)
            } else {
                if(!isPhoneSame) {
                    TrackingEvent.MenuPersonalInfoScreenPhoneNumberUpdatedEvent.track()
                }

                if(!isEmailSame) {
                    TrackingEvent.MenuPersonalInfoScreenMailUpdatedEvent.track()
                }

                // Replace the stored relationship with the updated one
                relationships.set(relationships.get().orEmpty().map {
                    // Entries are matched by customerId. Only the matching entry is swapped for
                    // the argument, and the order stays the same.
                    if(it.customerId == currentRelationship.customerId) {
                        relationship
                    } else {
                        it
                    }
                })

                // Arguments are positional: customerId, originatingSystem, email, then phone.
                val updateProfileRequest = UpdateProfileRequest(
                        relationship.customerId,
                        relationship.originatingSystem,
                        relationship.email,
                        relationship.phone)
                // Uses restServiceAdapt, not the combined adapter, and is observed on the Android
                // main thread. The success closure gets the pre-call state together with the
                // updated list.
                ConnectionManager.restServiceAdapt.updateProfile(updateProfileRequest)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        ProfileActionsUpdateProfileClosure2x2(state, relationships, continuation),
                        ProfileActionsUpdateProfileClosure2x3(continuation)
                )
            }
        } else {
            continuation.resume(state)
        }


    }

}
