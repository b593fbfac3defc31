/*
 * Shows and edits a customer's personal information: name and address, one profile view per
 * relationship with email and phone fields, a password section and accommodation selectors.
 * onViewBound hands the view model Observables of clicks and field events. The view model answers
 * through handleEvent. ViewDataUpdated rebuilds the whole screen via updateData. Email and phone
 * validation results are routed by key to the matching relationship view. The four PublishSubjects
 * are created once per screen and shared by every relationship view, so all profiles feed the same
 * streams the view model subscribed to in onViewBound.
 */
package com.zaldeto.zaldeto.screens.information

import android.app.Activity
import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.customviews.ProfileRelationshipView
import com.zaldeto.zaldeto.databinding.ViewCustomSelectorBinding
import com.zaldeto.zaldeto.databinding.ViewPersonalInfoBinding
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.Validation
import com.zaldeto.zaldeto.screens.information.InformationViewModel.Input.AccommodationTypeClicks
import com.zaldeto.zaldeto.screens.information.InformationViewModel.Input.AddressPickerClicked
import com.zaldeto.zaldeto.screens.information.InformationViewModel.Input.BackButtonClick
import com.zaldeto.zaldeto.screens.information.InformationViewModel.Input.EmailFocusChanges
import com.zaldeto.zaldeto.screens.information.InformationViewModel.Input.EmailTextChanges
import com.zaldeto.zaldeto.screens.information.InformationViewModel.Input.HouseholdSizeClicks
import com.zaldeto.zaldeto.screens.information.InformationViewModel.Input.MoveClicks
import com.zaldeto.zaldeto.screens.information.InformationViewModel.Input.PasswordClicks
import com.zaldeto.zaldeto.screens.information.InformationViewModel.Input.PhoneFocusChanges
import com.zaldeto.zaldeto.screens.information.InformationViewModel.Input.PhoneTextChanges
import com.zaldeto.zaldeto.screens.information.InformationViewModel.Input.PreferredAddressClicks
import com.zaldeto.zaldeto.screens.information.InformationViewModel.Input.PrimaryMotivationClicks
import com.zaldeto.zaldeto.screens.information.InformationViewModel.Output.ValidEmail
import com.zaldeto.zaldeto.screens.information.InformationViewModel.Output.ValidPhone
import com.zaldeto.zaldeto.screens.information.InformationViewModel.Output.ViewDataUpdated
import com.zaldeto.zaldeto.util.addArrow
import com.zaldeto.zaldeto.util.context
import com.zaldeto.zaldeto.util.getDelayForLevel
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.zaldeto.zaldeto.util.fadeInUpIfInvisible
import dk.adaptmobile.amkotlinutil.extensions.hideKeyboard
import dk.adaptmobile.amkotlinutil.extensions.invisible
import dk.adaptmobile.amkotlinutil.extensions.setTextColorId
import com.jakewharton.rxbinding4.view.clicks
import dk.adaptmobile.amkotlinutil.extensions.subscribeOnAndroidMain
import io.reactivex.rxjava3.subjects.PublishSubject

class InformationView : BaseView<ViewPersonalInfoBinding, InformationViewModel>(InformationViewClosure) {

    companion object {
        /**
         * Duration passed to every fade animation started in animateRender.
         */
        const val DURATION = 500L
    }

    /**
     * These subjects outlive each rebuild of the relationship views, so the view model's single
     * subscription from onViewBound keeps working after updateData replaces the views; being
     * PublishSubjects, they drop anything emitted before the view model subscribes.
     */
    private val emailUpdatedSubject = PublishSubject.create<Pair<String, String>>()
    private val phoneUpdatedSubject = PublishSubject.create<Pair<String, String>>()
    private val emailFocusSubject = PublishSubject.create<Pair<String, Boolean>>()
    private val phoneFocusSubject = PublishSubject.create<Pair<String, Boolean>>()
    /**
     * Keyed by profile customerId and refilled on every updateData; if two profiles share an id,
     * both views are shown but only the last one receives validation results.
     */
    private val relationshipViews = mutableMapOf<String, ProfileRelationshipView>()

    override fun setViewModel(): InformationViewModel = InformationViewModel()

    override fun onViewBound(view: View, activity: Activity) {
        // Hidden here so that fadeInIfInvisible in animateRender has an invisible title to fade
        // in.
        binding.toolbar.titleView?.invisible()
        // Binds the selector layout against the same root view, only to recolour its title.
        val selectorBinding = ViewCustomSelectorBinding.bind(binding.root)
        selectorBinding.selectorTitle.setTextColorId(R.color.cod_grey)
        binding.toolbar.setNavigationOnClickListener { viewModel.input.onNext(BackButtonClick) }
        // Each Input carries a whole Observable rather than single events, so these registrations
        // happen once per bind and the view model decides how to subscribe.
        viewModel.input.onNext(AddressPickerClicked(binding.addressPicker.clicks().subscribeOnAndroidMain()))
        viewModel.input.onNext(PhoneTextChanges(phoneUpdatedSubject))
        viewModel.input.onNext(EmailTextChanges(emailUpdatedSubject))
        // The keyboard is hidden on focus loss, when the Boolean is false, as a side effect inside
        // the stream; it runs once per subscriber the view model attaches.
        viewModel.input.onNext(PhoneFocusChanges(phoneFocusSubject.doOnNext {
            if (!it.second) hideKeyboard()
        }))
        viewModel.input.onNext(EmailFocusChanges(emailFocusSubject.doOnNext {
            if (!it.second) hideKeyboard()
        }))
        viewModel.input.onNext(PasswordClicks(binding.changePasswordButton.clicks().subscribeOnAndroidMain()))
        viewModel.input.onNext(AccommodationTypeClicks(binding.personalInfoAccomodationType.clicks().subscribeOnAndroidMain()))
        viewModel.input.onNext(HouseholdSizeClicks(binding.personalInfoAccomodationHouseholdSize.clicks().subscribeOnAndroidMain()))
        viewModel.input.onNext(PrimaryMotivationClicks(binding.personalInfoAccomodationPrimaryMotivation.clicks().subscribeOnAndroidMain()))
        viewModel.input.onNext(MoveClicks(binding.moveForm.clicks().subscribeOnAndroidMain()))
        track(TrackingScreen.MenuPersonalInfoScreen)
    }

    /**
     * Outputs other than these three types fall through the when and are ignored.
     */
    override fun handleEvent(output: BaseViewModel.IOutput) {
        when (output) {
            is ViewDataUpdated -> updateData(output.data)
            is ValidEmail -> updateEmailValid(output.isValid, output.emailError)
            is ValidPhone -> updatePhoneValid(output.validation, output.phoneNumberError)
        }
    }

    /**
     * A key with no matching view, for example one from a profile removed by a later updateData,
     * is dropped silently by the safe call.
     */
    private fun updateEmailValid(pair: Pair<String, Boolean>, emailError: String) {
        relationshipViews[pair.first]?.showEmailError(pair.second, emailError)
    }

    private fun updatePhoneValid(pair: Pair<String, Validation>, phoneNumberError: String) {
        relationshipViews[pair.first]?.showPhoneError(pair.second, phoneNumberError)
    }

    /**
     * Always consumes the back press and leaves navigation to the view model, the same path as the
     * toolbar arrow.
     */
    override fun handleBack(): Boolean {
        viewModel.input.onNext(BackButtonClick)
        return true
    }

    /**
     * Rebuilds the relationship section from scratch: with relationships A then B, the container
     * ends with two views in that order and the map holds A→viewA and B→viewB; views from a
     * previous call are removed and no longer receive validation results.
     */
    private fun updateData(data: InformationViewData) {
        binding.toolbar.title = data.backButton?.label
        binding.toolbar.navigationContentDescription = data.backButton?.label
        binding.personalInfoTitle.text = data.header
        binding.personalInfoName.text = data.customerName
        binding.personalInfoAddress.text = data.customerAddressStreet
        binding.personalInfoCity.text = data.customerAddressZipCity
        // Cleared together with the container so the map never points at detached views.
        relationshipViews.clear()
        binding.personalInfoRelationshipContainer.removeAllViews()
        for (profile in data.relationships) {
            val view = ProfileRelationshipView(
                binding.context,
                profile,
                data.mailPlaceholder,
                data.phoneNumberPlaceholder,
                phoneFocusSubject,
                phoneUpdatedSubject,
                emailFocusSubject,
                emailUpdatedSubject,
                data.emailContentDescription,
                data.phoneNumberContentDescription
            )
            binding.personalInfoRelationshipContainer.addView(view)
            relationshipViews[profile.customerId] = view
        }
        binding.changePasswordTitle.text = data.changePassword?.title
        binding.changePasswordHiddenValue.text = data.changePassword?.password
        binding.changePasswordDescription.text = data.changePassword?.explanation
        // With a null label anywhere in the chain, the safe calls leave the button text null
        // instead of adding an arrow.
        binding.changePasswordButton.text = data.changePassword?.button?.label?.addArrow()
        binding.personalInfoAccomodationTitle.text = data.accommodationHeader
        // The arrow is hidden whether or not the preferred address is clickable.
        binding.personalInfoAccomodationPreferredAddress.isArrowIconShows(false)
        binding.moveForm.text = data.moveForm?.label.addArrow()
        // Only with several addresses does the view model get a click stream for this row; each
        // updateData with the flag set sends another such stream for the same view.
        if (data.hasMultipleAddresses)
            viewModel.input.onNext(
                PreferredAddressClicks(
                    binding.personalInfoAccomodationPreferredAddress.clicks()
                        .subscribeOnAndroidMain()
                )
            )
        // Its built-in title is hidden because the separate title view set on the next line labels
        // it instead.
        binding.personalInfoAccomodationPreferredAddress.setTitleGone()
        binding.personalInfoAccomodationPreferredAddressTitle.text = data.preferredAddressHeader
        binding.personalInfoAccomodationPreferredAddress.setTexts(
            data.preferredAddressStreet,
            data.preferredAddressZipCity
        )
        binding.personalInfoAccomodationType.title = data.accommodationTypeHeader
        binding.personalInfoAccomodationType.setTexts(data.accommodationType)
        binding.personalInfoAccomodationHouseholdSize.title = data.houseHoldSizeHeader
        binding.personalInfoAccomodationHouseholdSize.setTexts(data.householdSize)
        binding.personalInfoAccomodationPrimaryMotivation.title = data.primaryMotivationHeader
        binding.personalInfoAccomodationPrimaryMotivation.setTexts(data.primaryMotivation)
        // Runs after all texts are set, so the fading views already show the new content.
        animateRender(data)
    }

    /**
     * Staggers the entrance in four groups by the level given to getDelayForLevel: the heading at
     * 0, name, address, city and move form at 1, relationships and password at 2, accommodation at
     * 3. Every view in a group gets the same delay.
     */
    private fun animateRender(data: InformationViewData) {
        binding.toolbar.titleView?.fadeInIfInvisible(DURATION)
        binding.personalInfoTitle.fadeInUpIfInvisible(DURATION).setStartDelay(getDelayForLevel(0))
        binding.personalInfoName.fadeInUpIfInvisible(DURATION).setStartDelay(getDelayForLevel(1))
        binding.personalInfoAddress.fadeInUpIfInvisible(DURATION).setStartDelay(getDelayForLevel(1))
        binding.personalInfoCity.fadeInUpIfInvisible(DURATION).setStartDelay(getDelayForLevel(1))
        // The move form is only animated when moveFormShown is true; otherwise its visibility is
        // left untouched here.
        if (data.moveFormShown) {
            binding.moveForm.fadeInUpIfInvisible(DURATION).setStartDelay(getDelayForLevel(1))
        }
        // Animates the container as a whole, so relationship views added by updateData appear
        // together rather than one by one.
        binding.personalInfoRelationshipContainer.fadeInUpIfInvisible(DURATION).setStartDelay(getDelayForLevel(2))
        binding.changePasswordTitle.fadeInUpIfInvisible(DURATION).setStartDelay(getDelayForLevel(2))
        binding.changePasswordDescription.fadeInUpIfInvisible(DURATION).setStartDelay(getDelayForLevel(2))
        binding.changePasswordHiddenValue.fadeInUpIfInvisible(DURATION).setStartDelay(getDelayForLevel(2))
        binding.changePasswordButton.fadeInUpIfInvisible(DURATION).setStartDelay(getDelayForLevel(2))
        // The delay is set on the object returned by fadeInUpIfInvisible, so these calls rely on
        // it returning something with setStartDelay.
        binding.personalInfoAccomodationTitle.fadeInUpIfInvisible(DURATION)
            .setStartDelay(getDelayForLevel(3))
        binding.personalInfoAccomodationPreferredAddress.fadeInUpIfInvisible(DURATION)
            .setStartDelay(getDelayForLevel(3))
        binding.personalInfoAccomodationPreferredAddressTitle.fadeInUpIfInvisible(DURATION)
            .setStartDelay(getDelayForLevel(3))
        binding.personalInfoAccomodationType.fadeInUpIfInvisible(DURATION)
            .setStartDelay(getDelayForLevel(3))
        binding.personalInfoAccomodationHouseholdSize.fadeInUpIfInvisible(DURATION)
            .setStartDelay(getDelayForLevel(3))
        binding.personalInfoAccomodationPrimaryMotivation.fadeInUpIfInvisible(DURATION)
            .setStartDelay(getDelayForLevel(3))
    }
}
