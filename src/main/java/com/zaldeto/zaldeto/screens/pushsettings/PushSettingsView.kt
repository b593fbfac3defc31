/*
 * Shows the push settings screen: a toolbar, a header, an HTML body and a list of switch rows.
 * User actions go to the view model as Input events: the back click, the address picker click
 * stream and switch toggles. Results come back through handleEvent as Output events that either
 * rebuild the whole screen or replace just the rows. While the view exists, it calls the view
 * model's callback() whenever any activity resumes, and it removes that listener in onDestroyView.
 */
package com.zaldeto.zaldeto.screens.pushsettings

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.databinding.ViewPushSettingsBinding
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.screens.pushdialog.PushDialogViewModel
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.zaldeto.zaldeto.util.fadeInUpIfInvisible
import com.zaldeto.zaldeto.util.getDelayForLevel
import com.zaldeto.zaldeto.util.context
import com.jakewharton.rxbinding4.view.clicks
import com.xwray.groupie.GroupieAdapter
import dk.adaptmobile.amkotlinutil.extensions.subscribeOnAndroidMain
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator

class PushSettingsView : BaseView<ViewPushSettingsBinding, PushSettingsViewModel>(ViewPushSettingsBinding::inflate) {
	private val adapter = GroupieAdapter()
	private var activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

	override fun setViewModel(): PushSettingsViewModel = PushSettingsViewModel()

	override fun onViewBound(view: View, activity: Activity) {
		track(TrackingScreen.PushSettings)
		binding.toolbar.setNavigationOnClickListener {
			viewModel.input.onNext(PushSettingsViewModel.Input.BackButtonClick)
		}
		// The click stream itself is handed over once, so the view model decides how to subscribe
		// and react to address picker taps.
		viewModel.input.onNext(
			PushSettingsViewModel.Input.AddressPickerClicked(
				binding.addressPicker.clicks().subscribeOnAndroidMain()
			)
		)

		binding.notificationsList.adapter = adapter
		binding.notificationsList.layoutManager = LinearLayoutManager(binding.context, RecyclerView.VERTICAL, false)
		binding.notificationsList.itemAnimator = FadeInUpAnimator(DecelerateInterpolator())

		// Registered on the Application, so it fires for every activity of the app, not only this
		// screen's host; only onActivityResumed does anything.
		activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
			override fun onActivityPaused(activity: Activity) {

			}

			override fun onActivityStarted(activity: Activity) {

			}

			override fun onActivityDestroyed(activity: Activity) {

			}

			override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

			}

			override fun onActivityStopped(activity: Activity) {

			}

			override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

			}

			override fun onActivityResumed(activity: Activity) {
				viewModel.callback()
			}
		}.also { getApplicationSafe().registerActivityLifecycleCallbacks(it) }

	}

	/**
	 * Unregister before super so the application-wide listener stops calling into the view model
	 * once the view is gone, and clear the field so a repeated destroy does nothing.
	 */
	override fun onDestroyView(view: View) {
		activityLifecycleCallbacks?.let { getApplicationSafe().unregisterActivityLifecycleCallbacks(it) }
		activityLifecycleCallbacks = null
		super.onDestroyView(view)
	}

	override fun handleEvent(output: BaseViewModel.IOutput) {
		when (output) {
			is PushSettingsViewModel.Output.ViewDataUpdated -> {
				setupView(output.viewData)
			}
			is PushSettingsViewModel.Output.UpdateRows -> {
				updateRows(output.rows)
			}
		}
	}

	private fun setupView(viewData: PushSettingsViewData) {
		binding.toolbar.title = viewData.backButtonText
		binding.toolbar.setNavigationContentDescription(viewData.backButtonText)

		binding.title.text = viewData.header
		// A null body is shown as empty text. The lambda runs after the web view has set its text,
		// and the fades are staggered by level delays: toolbar title and header at level 1, body
		// at level 2.
		binding.bodyWebView.setText(viewData.body ?: "", "andel_regular_cod_grey_16_px.css") {
			binding.toolbar.titleView?.fadeInIfInvisible(500)?.setStartDelay(1.getDelayForLevel())
			binding.title.fadeInUpIfInvisible(500).setStartDelay(1.getDelayForLevel())
			// Rows are filled only after the body's fade ends, so the list animates in last; later
			// row changes go straight through updateRows.
			binding.bodyWebView.fadeInUpIfInvisible(500).setStartDelay(2.getDelayForLevel()).withEndAction {
				adapter.updateAsync(viewData.rows.map { item ->
					PushSettingsItem(item, handleChecks(item))
				})
			}
		}

	}

	private fun updateRows(rows: List<PushSettingsRowViewData>) {
		adapter.updateAsync(rows.map { item ->
			PushSettingsItem(item, handleChecks(item))
		})
	}

	/**
	 * Each item gets its own closure capturing that row's data, so a toggle reports which row
	 * changed along with the new state.
	 */
	private fun handleChecks(rowData: PushSettingsRowViewData): (Boolean) -> Unit = { checked ->
		viewModel.input.onNext(PushSettingsViewModel.Input.SwitchChecked(rowData, checked))
	}

	override fun callback(data: Any?) {
		super.callback(data)
		// Only the AskMeLater result from the push dialog triggers the view model callback; any
		// other data is handled by the base class alone.
		if(data == PushDialogViewModel.AskMeLater) {
			viewModel.callback()
		}
	}
}
