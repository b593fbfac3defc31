/*
 * Renders the profile settings screen, relays user actions to ProfileSettingsViewModel and reacts
 * to its outputs. Binding seeds the biometric switch from AuthManager and forwards later changes
 * as BiometricToggle inputs. A ShowBiometricDialog output runs BiometricManager.validate and
 * returns the result as a BiometricDialog input, and BiometricValidationFailed calls toggle on the
 * switch. ViewDataUpdated fills the texts, wires the list and plays staggered fade-ins, adding the
 * setting rows only once the toggle's animation has ended.
 */
package com.zaldeto.zaldeto.screens.profilesettings

import android.app.Activity
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.databinding.ViewProfileSettingsBinding
import com.zaldeto.zaldeto.managers.AuthManager
import com.zaldeto.zaldeto.managers.BiometricManager
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.util.context
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.zaldeto.zaldeto.util.fadeInUp
import com.zaldeto.zaldeto.util.getDelayForLevel
import com.xwray.groupie.GroupieAdapter
import dk.adaptmobile.amkotlinutil.extensions.invisible
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator

class ProfileSettingsView : BaseView<ViewProfileSettingsBinding, ProfileSettingsViewModel>(ViewProfileSettingsBinding::inflate) {

    override fun setViewModel() = ProfileSettingsViewModel()

    private val adapter = GroupieAdapter()

    override fun onViewBound(view: View, activity: Activity) {
        // The switch is seeded before the listener below is attached, so the initial value sends
        // no BiometricToggle input.
        binding.profileBiometricToggle.`switch`.isChecked = AuthManager.isBiometricEnabled()

        binding.profileBiometricToggle.`switch`.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.input.onNext(ProfileSettingsViewModel.Input.BiometricToggle(isChecked))
        }
        // Hidden here so the fade-in in updateView can reveal it.
        binding.toolbar.titleView?.invisible()

        track(TrackingScreen.MenuSettingsScreen)
    }

    override fun handleEvent(output: BaseViewModel.IOutput) {
        when (output) {
            is ProfileSettingsViewModel.Output.ViewDataUpdated -> {
                updateView(output.data)
            }

            is ProfileSettingsViewModel.Output.ShowBiometricDialog -> {
                viewModel.input.onNext(ProfileSettingsViewModel.Input.BiometricDialog(BiometricManager.validate(activity)))
            }

            is ProfileSettingsViewModel.Output.BiometricValidationFailed -> {
                binding.profileBiometricToggle.`switch`.toggle(true)
            }
        }
    }

    private fun updateView(data: ProfileSettingsViewData) {
        binding.toolbar.title = data.backButton.label
        binding.toolbar.setNavigationContentDescription(data.backButton.label)
        binding.profileSettingsTitle.setText(data.header)
        binding.profileBiometricToggle.title = data.touchIdButton.label

        binding.profileSettingRows.apply {
            // Qualified because inside apply, a plain adapter would name the RecyclerView's own
            // property.
            adapter = this@ProfileSettingsView.adapter
            itemAnimator = FadeInUpAnimator(DecelerateInterpolator())
            layoutManager = LinearLayoutManager(binding.context, LinearLayoutManager.VERTICAL, false)
        }

        // Uses the same delay level as the header, so title and header fade in together; the
        // toggle follows at level 2.
        binding.toolbar.titleView?.fadeInIfInvisible(500)?.startDelay = getDelayForLevel(1)

        binding.toolbar.setNavigationOnClickListener {
            viewModel.input.onNext(ProfileSettingsViewModel.Input.NavigationButtonClicked)
        }

        binding.profileSettingsTitle.fadeInUp(500)
                .apply {
                    startDelay = getDelayForLevel(1)
                }

        binding.profileBiometricToggle.fadeInUp(500)
                .apply {
                    startDelay = getDelayForLevel(2)
                    // Rows are submitted after the toggle finishes animating, so FadeInUpAnimator
                    // plays on them last. Each update maps data.rows to fresh row items that share
                    // this view model.
                    withEndAction {
                        adapter.updateAsync(data.rows.map { ProfileSettingsRowItem(it, viewModel) })
                    }
                }
    }
}
