/*
 * Renders the profile menu from ProfileViewModel's ViewDataUpdated output and sends button clicks
 * back as inputs. Labels and menu titles come from the page response, while the customer name is
 * read straight from Store's current state at render time, so it changes only on the next render.
 * The toolbar title, button container and logout button fade in one level apart after the content
 * is set.
 */
package com.zaldeto.zaldeto.screens.profile

import android.app.Activity
import android.view.View
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.databinding.ViewProfileBinding
import com.zaldeto.zaldeto.managers.BiometricManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.network.profilepage.ProfileMenuType
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.store.Store
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.zaldeto.zaldeto.util.getDelayForLevel

class ProfileView : BaseView<ViewProfileBinding, ProfileViewModel>(ViewProfileBinding::inflate) {

    /**
     * The biometrics check runs once, when the view model is created, with the activity the view
     * is attached to.
     */
    override fun setViewModel() = ProfileViewModel(BiometricManager.hasBiometrics(activity))

    override fun onViewBound(view: View, activity: Activity) {
        binding.toolbar.setNavigationOnClickListener { viewModel.input.onNext(ProfileViewModel.Input.BackButtonClick) }
        binding.profileInfoButton.setOnClickListener { viewModel.input.onNext(ProfileViewModel.Input.InfoClick) }
        binding.profileSettingsButton.setOnClickListener { viewModel.input.onNext(ProfileViewModel.Input.SettingsClick) }
        binding.profileContractsButton.setOnClickListener { viewModel.input.onNext(ProfileViewModel.Input.ContractsClick) }
        // Push settings routes directly instead of going through handleInput; it is the only
        // button here that does.
        binding.profileNotificationSettingsButton.setOnClickListener { viewModel.routing.onNext(Routing.Profile.PushSettings()) }
        binding.profileAbout.setOnClickListener { viewModel.input.onNext(ProfileViewModel.Input.AboutClick) }
        binding.profileLogoutButton.setOnClickListener {
            // Tracked in the view before the input is sent, so the event is recorded whatever the
            // view model does next.
            track(TrackingEvent.MenuLogoutEvent)
            viewModel.input.onNext(ProfileViewModel.Input.LogoutClick)
        }
        track(TrackingScreen.MenuOverview)
    }

    override fun handleEvent(output: BaseViewModel.IOutput) {
        // Any other output is ignored by this view.
        if (output is ProfileViewModel.Output.ViewDataUpdated) render(output.data)
    }

    private fun render(data: ProfilePageViewData) = with(data.content) {
        binding.toolbar.title = buttons.back.label
        binding.toolbar.setNavigationContentDescription(buttons.back.label)
        // A null header falls back to title, and a null body becomes empty text.
        binding.header.setText(header ?: title)
        binding.profileBody.setText(body ?: "")
        binding.profileCustomerName.text = Store.currentState().profile?.customerName
        binding.profileLogoutButton.text = buttons.logout.label

        // associate keeps the last title per type; a type missing from the menu leaves that
        // button's layout title unchanged.
        val titles = menuItems.associate { it.type to it.title }
        titles[ProfileMenuType.PERSONAL_INFORMATION]?.let { binding.profileInfoButton.title = it }
        titles[ProfileMenuType.SETTINGS]?.let { binding.profileSettingsButton.title = it }
        titles[ProfileMenuType.AGREEMENT]?.let { binding.profileContractsButton.title = it }
        titles[ProfileMenuType.CONTENT_PAGE]?.let { binding.profileAbout.title = it }

        // titleView may be null, and then the title is not animated; the three delays are 100, 200
        // and 300 ms.
        binding.toolbar.titleView?.fadeInIfInvisible(500)?.startDelay = getDelayForLevel(1)
        binding.profileButtonContainer.fadeInIfInvisible(500).startDelay = getDelayForLevel(2)
        binding.profileLogoutButton.fadeInIfInvisible(500).startDelay = getDelayForLevel(3)
    }
}
