/*
 * Drives the profile information screen: it loads the profile, mirrors store state into view data
 * and routing ids, and turns the view's event streams into edits, validation results and
 * navigation. The init block starts a profile fetch and subscribes to the store. Each store
 * emission that has a page refreshes the target ids, the move form and a copied list of
 * relationships, then emits ViewDataUpdated. handleInput subscribes to the Observable carried by
 * each Input and keeps that subscription in disposeBag. Phone and email edits change only the
 * local copies, which are sent through profileActions when back is handled.
 */
package com.zaldeto.zaldeto.screens.information

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.model.Validation
import com.zaldeto.zaldeto.model.WebsiteData
import com.zaldeto.zaldeto.model.network.personalinformation.FormAction
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.screens.dropdownpicker.DropDownPickerType
import com.zaldeto.zaldeto.store.Selector
import com.zaldeto.zaldeto.store.Store
import com.zaldeto.zaldeto.store.profile.ProfileActions
import com.zaldeto.zaldeto.store.profile.ProfileRelationship
import dk.adaptmobile.amkotlinutil.extensions.isEmail
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.mp.KoinPlatformTools

class InformationViewModel : BaseViewModel() {

    /**
     * Resolved on first use through Koin, and handleBack's coroutine is the only place this class
     * uses it.
     */
    private val profileActions: ProfileActions by lazy<ProfileActions>(
        KoinPlatformTools.defaultLazyMode(),
        InformationViewModelSpecialInlinedInjectDefaultClosure(this, null, null)
    )

    /**
     * Holds this screen's own copies of the relationships, which text changes edit in place. Every
     * store emission with a page replaces the whole list, so any edits not yet sent by handleBack
     * are lost.
     */
    private var relationships: List<ProfileRelationship> = emptyList()

    /**
     * Stays null until a page arrives; move clicks are ignored while it is null.
     */
    private var moveForm: FormAction? = null

    /**
     * These four page ids are routing targets and stay 0 until the first store emission with a
     * page, so a click before then routes with 0.
     */
    private var accommodationTargetId: Int = 0

    private var houseHoldSizeTargetId: Int = 0

    private var primaryMotivationTargetId: Int = 0

    private var preferredAddressTargetId: Int = 0

    /**
     * Every variant except BackButtonClick carries a stream. Each delivered Input adds one
     * subscription, so sending the same kind twice makes each event act twice.
     */
    sealed class Input : IInput {
        data object BackButtonClick : Input()
        class MoveClicks(val clicks: Observable<Unit>) : Input()
        /**
         * Each text is paired with a customer id, so one screen can edit several relationships.
         */
        class PhoneTextChanges(val textChanges: Observable<Pair<CustomerId, String>>) : Input()
        class PasswordClicks(val clicks: Observable<Unit>) : Input()
        class PreferredAddressClicks(val clicks: Observable<Unit>) : Input()
        class AddressPickerClicked(val clicks: Observable<Unit>) : Input()
        class AccommodationTypeClicks(val clicks: Observable<Unit>) : Input()
        class HouseholdSizeClicks(val clicks: Observable<Unit>) : Input()
        class EmailTextChanges(val textChanges: Observable<Pair<CustomerId, String>>) : Input()
        class PrimaryMotivationClicks(val clicks: Observable<Unit>) : Input()
        class EmailFocusChanges(val focusChanges: Observable<Pair<CustomerId, Boolean>>) : Input()
        class PhoneFocusChanges(val focusChanges: Observable<Pair<CustomerId, Boolean>>) : Input()
    }

    sealed class Output : IOutput {
        class ViewDataUpdated(val data: InformationViewData) : Output()
        /**
         * Pairs one customer's result with error text from the first information page entry, or an
         * empty string if that entry is missing.
         */
        class ValidPhone(
            val validation: Pair<CustomerId, Validation>,
            val phoneNumberError: String
        ) : Output()

        class ValidEmail(
            val isValid: Pair<CustomerId, Boolean>,
            val emailError: String
        ) : Output()
    }

    init {
        // The fetch is not awaited, and its outcome reaches this class only through the store
        // subscription below.
        GlobalScope.async {
            actions.profile.fetchProfile(Selector.getMeteringPointId(Store.currentState()))
        }

        Store.connect(InformationViewModelMapStateToPersonalInfoClosure, disposeBag)
            .subscribe({
                // An emission without a page is skipped entirely, so the previous ids, form and
                // relationships stay in place.
                val page = it.page ?: return@subscribe
                val name = it.customerName ?: ""

                // We need to keep track of the routing targets so we can navigate to them on click
                accommodationTargetId = page.editAccommodationTypePageId
                houseHoldSizeTargetId = page.editHouseHoldSizePageId
                primaryMotivationTargetId = page.editPrimaryMotivationPageId
                preferredAddressTargetId = page.editAddressPageId

                // copy() gives this class separate instances, so setting phone or email later does
                // not change the objects held in store state. A missing list becomes empty.
                relationships = it.relationships?.map { relationship -> relationship.copy() } ?: emptyList()
                moveForm = page.moveForm
                val data = InformationViewData(page, name, relationships)
                output.onNext(Output.ViewDataUpdated(data))
            }, InformationViewModelClosure3)
    }

    override fun handleInput(input: IInput) {
        when (input) {
            is Input.BackButtonClick -> {
                handleBack()
            }
            is Input.MoveClicks -> {
                handleMoveClicks(input.clicks)
            }
            is Input.PhoneTextChanges -> {
                handlePhoneChanged(input)
            }
            is Input.EmailTextChanges -> {
                handleEmailChanged(input)
            }
            is Input.PasswordClicks -> {
                input.clicks
                    .subscribe {
                        routing.onNext(Routing.Profile.ChangePassword())
                    }.addTo(disposeBag)
            }

            is Input.PreferredAddressClicks -> {
                input.clicks
                    .subscribe {
                        routing.onNext(Routing.Profile.PreferredAddress(preferredAddressTargetId))
                    }.addTo(disposeBag)
            }

            is Input.AccommodationTypeClicks -> {
                input.clicks
                    .subscribe {
                        routing.onNext(Routing.Profile.Accommodation(accommodationTargetId))
                    }.addTo(disposeBag)
            }

            is Input.HouseholdSizeClicks -> {
                input.clicks
                    .subscribe {
                        routing.onNext(Routing.Profile.HouseHold(houseHoldSizeTargetId))
                    }.addTo(disposeBag)
            }

            is Input.PrimaryMotivationClicks -> {
                input.clicks
                    .subscribe {
                        routing.onNext(Routing.Profile.PrimaryMotivation(primaryMotivationTargetId))
                    }.addTo(disposeBag)
            }
            is Input.EmailFocusChanges -> {
                handleEmailFocusChanged(input.focusChanges)
            }

            is Input.PhoneFocusChanges -> {
                handlePhoneFocusChanged(input.focusChanges)
            }
            is Input.AddressPickerClicked -> {
                input.clicks.subscribe {
                    routing.onNext(Routing.DropdownPicker(DropDownPickerType.ADDRESS, false))
                }.addTo(disposeBag)
            }
        }
    }

    private fun handleBack() {
        // Each relationship is sent in order, one updateProfile call at a time, inside a single
        // coroutine. The back route below is emitted at once and does not wait for these calls.
        GlobalScope.launch {
            relationships.forEach {
                profileActions.updateProfile(it)
            }
        }

        routing.onNext(Routing.Back())
    }

    private fun handlePhoneChanged(input: Input.PhoneTextChanges) {
        input.textChanges
            .subscribe {
                // Text for an unknown customer id is dropped. Nothing is validated here; that
                // happens when focus is lost.
                val relationship = findRelationship(it.first)
                relationship?.phone = it.second
            }.addTo(disposeBag)
    }

    private fun handleEmailChanged(input: Input.EmailTextChanges) {
        input.textChanges
            .subscribe {
                val relationship = findRelationship(it.first)
                relationship?.email = it.second.trim()
            }.addTo(disposeBag)
    }

    private fun findRelationship(customerId: CustomerId): ProfileRelationship? {
        return this.relationships.find { it.customerId == customerId }
    }

    private fun handleEmailFocusChanged(focusChanges: Observable<Pair<CustomerId, Boolean>>) {
        // distinctUntilChanged compares whole pairs. So (id 5, false) arriving twice in a row
        // gives one check, while focus moving between two customers passes every change through.
        focusChanges.distinctUntilChanged().subscribe { (customerId, hasFocus) ->
            val relationship = findRelationship(customerId) ?: return@subscribe
            // The error text always comes from the first information page entry, whichever
            // customer is being checked.
            val errorText = Store.currentState().profile?.pages?.informationPage?.entries?.firstOrNull()?.value?.emailError ?: ""

            // Losing focus validates the stored email. Gaining focus emits true, which clears any
            // error that is showing.
            if (!hasFocus) {
                val valid = relationship.email.isEmail()
                output.onNext(Output.ValidEmail(customerId to valid, errorText))
            } else {
                // Reset error
                output.onNext(Output.ValidEmail(customerId to true, errorText))
            }
        }.addTo(disposeBag)
    }

    private fun handlePhoneFocusChanged(focusChanges: Observable<Pair<CustomerId, Boolean>>) {
        focusChanges.distinctUntilChanged().subscribe { (customerId, hasFocus) ->
            val relationship = findRelationship(customerId) ?: return@subscribe
            val error = Store.currentState().profile?.pages?.informationPage?.entries?.firstOrNull()?.value?.phoneNumberError ?: ""

            // Focus gain resets the field to VALID, and only focus loss runs validatePhone on the
            // stored phone number.
            if (hasFocus) {
                output.onNext(Output.ValidPhone(customerId to Validation.VALID, error))
            } else {
                val validation = InformationViewData.validatePhone(relationship.phone)
                output.onNext(Output.ValidPhone(customerId to validation, error))
            }
        }.addTo(disposeBag)
    }

    private fun handleMoveClicks(clicks: Observable<Unit>) {
        clicks.subscribe {
            // The local val shadows the field and captures the form as it is at click time.
            val moveForm = moveForm ?: return@subscribe

            // Website targets get only the form's url, wrapped in WebsiteData. Every other target
            // receives the whole form.
            if (moveForm.target == RoutingTarget.WEBSITE) {
                routing.onNext(Routing.Target(moveForm.target, WebsiteData(moveForm.url)))
            } else {
                routing.onNext(Routing.Target(moveForm.target, moveForm))
            }
        }.addTo(disposeBag)
    }
}
