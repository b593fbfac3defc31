/*
 * Screen that lists local notifications. On bind, it sets up the RecyclerView with the Groupie
 * adapter, a custom animator, a one-dp divider and a vertical layout. After that, each
 * ShowNotifications output replaces the rows. Every row holds the view model, so cancel clicks
 * flow back to it, and the resulting outputs reach handleEvent again.
 */
package com.zaldeto.zaldeto.screens.localpushsettings

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.databinding.ViewLocalPushSettingsBinding
import com.zaldeto.zaldeto.util.CustomListAnimator
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.viewbinding.GroupieViewHolder
import dk.adaptmobile.amkotlinutil.extensions.getColorCompat
import dk.adaptmobile.amkotlinutil.extensions.dpToPixels

class LocalPushSettingsView : BaseView<ViewLocalPushSettingsBinding, LocalPushSettingsViewModel>(
	ViewLocalPushSettingsBinding::inflate
) {

	override fun setViewModel() = LocalPushSettingsViewModel()

	/**
	 * A single adapter is kept for the view's lifetime, so later updates are diffed against the
	 * rows it already holds.
	 */
	private var adapter = GroupAdapter<GroupieViewHolder<*>>()

	override fun onViewBound(view: View, activity: Activity) {
		setupAdapter(activity)
	}

	override fun handleEvent(output: BaseViewModel.IOutput) {
		when (output) {
			is LocalPushSettingsViewModel.Output.ShowNotifications -> {
				// updateAsync compares the new rows with the current ones and dispatches only the
				// changes, which lets the animator run on each change.
				adapter.updateAsync(
					output.notifications.map {
						LocalPushSettingsItem(it, viewModel)
					}
				)
			}
		}
	}

	private fun setupAdapter(activity: Activity) {
		// Stable ids let RecyclerView track rows across updates.
		adapter.setHasStableIds(true)
		binding.notificationRecyclerView.adapter = adapter
		binding.notificationRecyclerView.itemAnimator = CustomListAnimator()
		// The divider is added only when applicationContext is non-null; one dp becomes, for
		// example, 3 pixels at density 3.0.
		applicationContext?.dividerBuilder()
			?.size(1.dpToPixels(activity).toInt())
			?.color(activity.getColorCompat(R.color.gallery_grey))
			?.build()?.addTo(binding.notificationRecyclerView)
		binding.notificationRecyclerView.layoutManager = LinearLayoutManager(
			applicationContext,
			LinearLayoutManager.VERTICAL,
			false
		)
	}

}
