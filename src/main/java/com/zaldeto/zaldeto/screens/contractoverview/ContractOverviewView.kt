/*
 * Shows a screen of contracts grouped into active, future and inactive sections, under a header
 * and beside an address picker. onViewBound sets up the toolbar and list, then feeds back taps and
 * picker clicks into the view model's input. Results come back through handleEvent. Each
 * ViewDataUpdated output rebuilds the whole list from the new data and, for any status other than
 * COMPLETE, asks the view model to show a status banner.
 */
package com.zaldeto.zaldeto.screens.contractoverview

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.base.StatusBarColor
import com.zaldeto.zaldeto.databinding.ViewContractOverviewBinding
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.network.contract.DetailsLabel
import com.zaldeto.zaldeto.model.network.contract.Status
import com.zaldeto.zaldeto.screens.consumption.ConsumptionViewModel
import com.zaldeto.zaldeto.util.CustomListAnimator
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.zaldeto.zaldeto.util.getDelayForLevel
import com.bluelinelabs.conductor.Controller
import com.jakewharton.rxbinding4.view.clicks
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.viewbinding.GroupieViewHolder
import dk.adaptmobile.amkotlinutil.extensions.getString
import dk.adaptmobile.amkotlinutil.extensions.subscribeOnAndroidMain

@StatusBarColor(R.color.alabaster_off_white)
class ContractOverviewView : BaseView<ViewContractOverviewBinding, ContractOverviewViewModel>(
    ViewContractOverviewBinding::inflate,
) {
    /**
     * One adapter serves the screen for its whole life; updateView clears it and refills it on
     * every data update.
     */
    private val adapter = GroupAdapter<GroupieViewHolder<*>>()

    override fun setViewModel(): ContractOverviewViewModel {
        return ContractOverviewViewModel()
    }

    override fun onViewBound(view: View, activity: Activity) {
        // Conductor keeps the view when the controller detaches instead of destroying it, so the
        // adapter's items and the bound listeners survive a detach.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH

        binding.toolbar.title = getString(R.string.generic_back_button)
        binding.toolbar.navigationContentDescription = getString(R.string.generic_back_button)
        // titleView may be null, so the fade and its delay are applied only when the title view
        // exists.
        val titleAnimator = binding.toolbar.titleView?.fadeInIfInvisible(500L)
        titleAnimator?.startDelay = 1.getDelayForLevel()

        binding.toolbar.setNavigationOnClickListener {
            viewModel.input.onNext(ContractOverviewViewModel.Input.BackClick)
        }

        binding.contractRecyclerView.adapter = adapter
        binding.contractRecyclerView.itemAnimator = CustomListAnimator()
        binding.contractRecyclerView.layoutManager = LinearLayoutManager(
            applicationContext,
            LinearLayoutManager.VERTICAL,
            false,
        )

        // The picker's click stream is handed over once as an input, so the view model decides how
        // to react to taps rather than this view.
        viewModel.input.onNext(
            ConsumptionViewModel.Input.AddressSelectorClicked(
                binding.contractAddressPicker.clicks().subscribeOnAndroidMain(),
            ),
        )
        track(TrackingScreen.AgreementsScreen)
    }

    override fun handleEvent(output: BaseViewModel.IOutput) {
        when (output) {
            is ContractOverviewViewModel.Output.ViewDataUpdated -> {
                updateView(output.data, output.detailsLabel)
            }
            is ContractOverviewViewModel.Output.SetStatusBarColor -> {
                // Restores the same color set by the class annotation.
                setStatusBarColor(R.color.alabaster_off_white)
            }
        }
    }

    private fun showStatusBanner(data: ContractOverviewViewData) {
        // COMPLETE is the only status that needs no banner; every other status forwards the full
        // view data to the view model.
        if (data.statusInformation.status != Status.COMPLETE) {
            viewModel.input.onNext(ContractOverviewViewModel.Input.ShowStatusBanner(data))
        }
    }

    private fun updateView(data: ContractOverviewViewData, detailsLabel: DetailsLabel) {
        // The list is rebuilt from scratch, so items from an earlier update never linger when a
        // section is now hidden.
        adapter.clear()

        val contractList = mutableListOf<Group>()

        showStatusBanner(data)
        binding.consumptionHeaderContainer.animate().alpha(1.0f).setDuration(500L).start()

        binding.paymentHeaderTextView.text = data.activeContractCount

        // Sections are added in a fixed order: active, then future, then inactive. Each section
        // starts with its header, followed by one item per contract. A section whose flag is false
        // adds neither its header nor its items.
        if (data.showActiveContracts) {
            // Only the active header passes false as its second argument; the future and inactive
            // headers pass true.
            val contractHeader = ContractOverviewSubHeader(data.activeContractHeader, false)
            val activeGroups = data.activeContracts.map { contract ->
                ContractOverviewItem(contract, viewModel, detailsLabel)
            }
            contractList.add(contractHeader)
            contractList.addAll(activeGroups)
        }

        if (data.showFutureContracts) {
            val futureContractHeader = ContractOverviewSubHeader(data.futureContractHeader, true)
            val futureGroups = data.futureContracts.map { contract ->
                ContractOverviewItem(contract, viewModel, detailsLabel)
            }
            contractList.add(futureContractHeader)
            contractList.addAll(futureGroups)
        }

        if (data.showInactiveContracts) {
            val inactiveContractHeader = ContractOverviewSubHeader(data.inactiveContractHeader, true)
            val inactiveGroups = data.inactiveContracts.map { contract ->
                ContractOverviewItem(contract, viewModel, detailsLabel)
            }
            contractList.add(inactiveContractHeader)
            contractList.addAll(inactiveGroups)
        }

        // The new list is handed to the adapter as a single call once all enabled sections are
        // built.
        adapter.updateAsync(contractList)
    }
}
