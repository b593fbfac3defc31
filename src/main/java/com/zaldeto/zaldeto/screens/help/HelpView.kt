/*
 * Shows the help overview as a vertical list. onViewBound wires the Groupie adapter, the custom
 * item animator and a linear layout manager, then records the overview tracking screen. Each
 * PageFetched output from the view model replaces the header text and the list items with those of
 * its HelpViewData.
 */
package com.zaldeto.zaldeto.screens.help

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.base.StatusBarColor
import com.zaldeto.zaldeto.databinding.ViewHelpBinding
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.util.CustomListAnimator
import com.bluelinelabs.conductor.Controller
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.viewbinding.GroupieViewHolder

@StatusBarColor(colorInt = R.color.apricot)
class HelpView : BaseView<ViewHelpBinding, HelpViewModel>(ViewHelpBinding::inflate) {

    override fun setViewModel(): HelpViewModel = HelpViewModel()

    override fun onViewBound(view: View, activity: Activity) {
        // RETAIN_DETACH keeps this controller's view when it is detached instead of destroying it.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH

        binding.helpRecyclerView.adapter = adapter
        binding.helpRecyclerView.itemAnimator = CustomListAnimator()
        binding.helpRecyclerView.layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)

        track(TrackingScreen.HelpOverviewScreen)
    }

    /**
     * Property initialisers run at construction, so this adapter already exists when onViewBound
     * attaches it.
     */
    private var adapter = GroupAdapter<GroupieViewHolder<*>>()

    override fun handleEvent(output: BaseViewModel.IOutput) {
        when (output) {
            is HelpViewModel.Output.PageFetched -> renderPage(output.viewData)
        }
    }

    private fun renderPage(vd: HelpViewData) {
        // Clearing first makes updateAsync diff against an empty adapter, so every item of a new
        // page is inserted fresh instead of being merged with the old ones.
        adapter.clear()
        binding.consumptionHeaderContainer.animate().alpha(1f).setDuration(500).start()
        binding.paymentHeaderTextView.setText(vd.header, "andel_demibold_30px_cod_grey.css") {}
        adapter.updateAsync(vd.content)
    }
}
