/*
 * Shows a list that slides down over an overlay and lets the user pick one entry of the kind given
 * by `type`: energy types, addresses or consumption prices. The view model is built from that same
 * type. Its outputs replace the adapter's rows, and the list animates in only when rows first
 * arrive. Picking an item, tapping the overlay and pressing back all go through `closeList`, which
 * slides the list away and then pops this controller. Each row gets a callback that unchecks every
 * row of its kind before the tapped row checks itself.
 */
package com.zaldeto.zaldeto.screens.dropdownpicker

import android.app.Activity
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.databinding.ViewAddressPrincipleBinding
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.viewbinding.GroupieViewHolder
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate
import dk.adaptmobile.amkotlinutil.extensions.afterLatestMeasured
import dk.adaptmobile.amkotlinutil.extensions.invisible
import dk.adaptmobile.amkotlinutil.extensions.visible
import dk.adaptmobile.amkotlinutil.util.KotlinAnimationListener

class DropdownPickerView : BaseView<ViewAddressPrincipleBinding, DropDownPickerViewModel> {

    /**
     * Set by the second constructor and read by `setViewModel`, so it must hold a value before the
     * view model is created.
     */
    private var type: DropDownPickerType by ArgumentDelegate()

    private val adapter = GroupAdapter<GroupieViewHolder<*>>()
    /**
     * Assigned on each update before any row exists, so the row callbacks that read these lists
     * find them set.
     */
    private lateinit var energyTypeItems: List<EnergyTypeItem>
    private lateinit var addressItems: List<AddressItem>
    private lateinit var consumptionPriceItems: List<ConsumptionPriceItem>

    /**
     * Leaves `type` unset; only the second constructor gives it a value.
     */
    constructor() : super(ViewAddressPrincipleBinding::inflate)

    constructor(type: DropDownPickerType) : this() {
        this.type = type
    }


    override fun setViewModel(): DropDownPickerViewModel = DropDownPickerViewModel(type)

    /**
     * Types other than the three listed record no tracking screen.
     */
    override fun onViewBound(view: View, activity: Activity) {
        setupList()
        binding.overlay.setOnClickListener {
            closeList()
        }

        when (type) {
            DropDownPickerType.ENERGY_TYPE -> track(TrackingScreen.EnergyTypeDropDownScreen)
            DropDownPickerType.ADDRESS -> track(TrackingScreen.AddressPickerDropDownScreen)
            DropDownPickerType.CONSUMPTION_PRICE -> track(TrackingScreen.ConsumptionPriceDropDownScreen)
            else -> {
            }
        }
    }

    /**
     * Each data output rebuilds the rows, and `ItemSelected` closes the picker.
     */
    override fun handleEvent(output: BaseViewModel.IOutput) {
        if (output is DropDownPickerViewModel.Output.AddressUpdated) {
            updateAddressList(output.data)
        } else if (output is DropDownPickerViewModel.Output.EnergyTypesUpdated) {
            updateEnergyTypesList(output.data)
        } else if (output is DropDownPickerViewModel.Output.ConsumptionPriceSelectorUpdated) {
            updateConsumptionPriceList(output.data)
        } else if (output is DropDownPickerViewModel.Output.ItemSelected) {
            closeList()
        }
    }


    private fun updateEnergyTypesList(data: List<EnergyViewData>) {
        // Read before `clear` so that only the first fill opens the list. For example, a first
        // emission of 3 rows sees 0 items and animates in, while a later one sees 3 and only swaps
        // the rows.
        val empty = (adapter.itemCount == 0)

        adapter.clear()

        energyTypeItems = data.mapIndexed { index, energyViewData ->
            EnergyTypeItem(energyViewData, viewModel, index) {
                energyTypeItems.forEach { it.setCheckedState(false) }
            }
        }
        adapter.addAll(energyTypeItems)
        if (empty) openList()
    }

    private fun updateAddressList(data: List<DeliveryViewData>) {
        val empty = (adapter.itemCount == 0)

        adapter.clear()

        addressItems = data.mapIndexed { index, deliveryViewData ->
            AddressItem(deliveryViewData, viewModel, index) {
                addressItems.forEach { it.setCheckedState(false) }
            }
        }
        adapter.addAll(addressItems)
        if (empty) openList()
    }

    private fun updateConsumptionPriceList(data: List<ConsumptionPriceViewData>) {
        val empty = (adapter.itemCount == 0)

        adapter.clear()

        consumptionPriceItems = data.mapIndexed { index, packageViewData ->
            ConsumptionPriceItem(packageViewData, viewModel, index) {
                consumptionPriceItems.forEach { it.setCheckedState(false) }
            }
        }
        adapter.addAll(consumptionPriceItems)
        if (empty) openList()
    }

    private fun setupList() {
        binding.addressList.adapter = adapter
        // With no animator, the clear-and-refill swaps rows without item change animations.
        binding.addressList.itemAnimator = null
        binding.addressList.layoutManager = LinearLayoutManager(applicationContext)
    }

    /**
     * Always consumes back and closes through the slide-out animation, which then pops the
     * controller.
     */
    override fun handleBack(): Boolean {
        closeList()
        return true
    }

    private fun openList() {
        // Waits for a measured height so the start offset is the full list height. A 600px list
        // starts at -600, becomes visible as the animation starts, and slides to 0 over 350ms.
        view?.afterLatestMeasured {
            binding.addressList.translationY = -binding.addressList.height.toFloat()
            binding.addressList.animate()
                .translationY(0f)
                .setInterpolator(DecelerateInterpolator())
                .setDuration(350)
                .withStartAction {
                    binding.addressList.visible()
                }
        }
    }

    private fun closeList() {
        // Moves the absolute `y` to minus the height, unlike `openList`, which uses
        // `translationY`. The list is hidden once the 250ms slide ends.
        binding.addressList.animate()
            .y(-binding.addressList.height.toFloat())
            .setDuration(250)
            .setListener(KotlinAnimationListener().apply {
                onAnimationEnd {
                    activity?.runOnUiThread {
                        // With one controller on the backstack it pops to root; otherwise it pops
                        // only this controller.
                        if (router.backstackSize == 1) {
                            router.popToRoot()
                        } else {
                            router.popCurrentController()
                        }
                    }
                }
            }).withEndAction {
                binding.addressList.invisible()
            }.start()
    }


}
