/*
 * Builds the save CO2 appliances screen. Binding sets up a Groupie adapter, a layout manager whose
 * scrolling can be turned off, and a divider, then records a tracking event. When the view model
 * emits DataFetched, the toolbar and header texts are filled and the whole list is rebuilt from
 * the view data. Back clicks, footer clicks and callbacks are sent to viewModel.input. Each
 * activity row gets disableScroll so it can lock and unlock list scrolling.
 */
package com.zaldeto.zaldeto.screens.saveco2appliances

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.customviews.DisableScrollLayoutManager
import com.zaldeto.zaldeto.databinding.ViewSaveCo2ApplianciesBinding
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.util.CustomListAnimator
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.zaldeto.zaldeto.util.getDelayForLevel
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import dk.adaptmobile.amkotlinutil.extensions.dpToPixels
import dk.adaptmobile.amkotlinutil.extensions.getColorCompat
import dk.adaptmobile.amkotlinutil.extensions.visibleIf

class SaveCO2AppliancesView :
    BaseView<ViewSaveCo2ApplianciesBinding, SaveCO2AppliancesViewModel>(ViewSaveCo2ApplianciesBinding::inflate) {

    override fun setViewModel(): SaveCO2AppliancesViewModel = SaveCO2AppliancesViewModel()

    /**
     * This field is null until setupAdapter runs, so a disableScroll call before then changes
     * nothing.
     */
    private var layoutManager: DisableScrollLayoutManager? = null

    private val adapter = GroupAdapter<GroupieViewHolder<*>>()

    override fun onViewBound(view: View, activity: Activity) {
        setupAdapter(activity)
        track(TrackingScreen.SaveCO2Overview)
    }

    private fun setupAdapter(activity: Activity) {
        binding.saveCo2RecyclerView.adapter = adapter
        binding.saveCo2RecyclerView.itemAnimator = CustomListAnimator()
        layoutManager = DisableScrollLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        binding.saveCo2RecyclerView.layoutManager = layoutManager
        // A 1dp grey divider is drawn between rows; if applicationContext is null, no divider is
        // added.
        applicationContext?.dividerBuilder()
                ?.size(1.dpToPixels(activity).toInt())
                ?.color(activity.getColorCompat(R.color.gallery_grey))
                ?.build()?.addTo(binding.saveCo2RecyclerView)
    }

    override fun handleEvent(output: BaseViewModel.IOutput) {

        // Only DataFetched is handled here; every other output is ignored by this view.
        if (output is SaveCO2AppliancesViewModel.Output.DataFetched) {
            with(output.viewData) {
                binding.saveCO2HeaderContainer.animate().alpha(1f).setDuration(400L).start()
                binding.toolbar.title = backButtonText
                binding.toolbar.setNavigationContentDescription(backButtonText)
                // The title fades in over 500ms, after the delay for level 1, while the header
                // container fades in over 400ms.
                binding.toolbar.titleView?.fadeInIfInvisible(500L)?.startDelay = getDelayForLevel(1)
                binding.toolbar.setNavigationOnClickListener {
                    viewModel.input.onNext(SaveCO2AppliancesViewModel.Input.BackButtonClicked)
                }
                binding.saveCO2Header.text = title
                binding.saveCO2SubHeader.visibleIf(isSubtitleShown)
                binding.saveCO2SubHeader.text = subtitle

                // Rows are always added in this order: header, enabled activities, an optional
                // disabled header, disabled activities, then the footer. For example, 2 enabled
                // and 1 disabled activity give 6 rows; 2 enabled and 0 disabled give 4 rows, with
                // no disabled header.
                mutableListOf<BindableItem<*>>().apply {
                    add(SaveCO2AppliancesHeaderItem())
                    energyActivities.forEach { activity ->
                        add(SaveCO2AppliancesEnergyActivityItem(activity, viewModel, ::disableScroll))
                    }
                    // The section header is added only when there is at least one disabled
                    // activity, so an empty section gets no heading.
                    if (disabledEnergyActivities.isNotEmpty()) add(
                        SaveCO2AppliancesDisabledEnergyActivitiesHeaderItem(
                            disabledEnergyActivitiesHeader
                        )
                    )
                    disabledEnergyActivities.forEach { activity ->
                        add(SaveCO2AppliancesEnergyActivityItem(activity, viewModel, ::disableScroll))
                    }
                    add(SaveCO2AppliancesFooter(footer, viewModel))
                }.also { list ->
                    adapter.updateAsync(list)
                }
            }
        }
    }

    override fun callback(data: Any?){
        super.callback(data)
        // The base class handles the callback first, then the data is passed on as
        // CallbackReceived; if viewModel or its input is null, nothing is sent.
        viewModel?.input?.onNext(SaveCO2AppliancesViewModel.Input.CallbackReceived(data)) ?: return
    }

    // Blocks scrolling of the recyclerview while shouldDisable is true
    private fun disableScroll(shouldDisable: Boolean) {
        layoutManager?.canScroll = shouldDisable.not()
    }
}
