/*
 * Shows the marketing dialog as a bottom sheet with a title, a styled web body, a list of toggle
 * rows and two buttons. Button click streams and row toggles go into MarketingViewModel's input.
 * The view model's outputs come back through handleEvent, which renders the data, replaces the
 * rows or closes the sheet. While the view exists, a lifecycle callback registered on the
 * Application calls the view model's callback whenever any activity resumes. The callback is
 * unregistered in onDestroyView.
 */
package com.zaldeto.zaldeto.screens.marketing

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldeto.zaldeto.base.BaseBottomSheetView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.databinding.ViewMarketingBinding
import com.zaldeto.zaldeto.model.network.MarketingDialog
import com.zaldeto.zaldeto.screens.pushdialog.PushDialogViewModel
import com.zaldeto.zaldeto.screens.pushsettings.PushSettingsItem
import com.zaldeto.zaldeto.screens.pushsettings.PushSettingsRowViewData
import com.zaldeto.zaldeto.util.context
import com.zaldeto.zaldeto.util.fadeInUpIfInvisible
import com.zaldeto.zaldeto.util.getDelayForLevel
import com.zaldeto.zaldeto.util.underline
import com.jakewharton.rxbinding4.view.clicks
import com.xwray.groupie.GroupieAdapter
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator

class MarketingView() :
    BaseBottomSheetView<ViewMarketingBinding, MarketingViewModel>(ViewMarketingBinding::inflate) {

    /**
     * The dialog is kept in the view's arguments through ArgumentDelegate. It must be set before
     * setViewModel reads it.
     */
    private var marketingDialog: MarketingDialog by ArgumentDelegate()
    private val adapter = GroupieAdapter()
    /**
     * Kept so onDestroyView can unregister the same instance. It is null before onViewBound and
     * after onDestroyView.
     */
    private var activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

    /**
     * Stores the dialog in arguments. The no-argument constructor relies on reading it back from
     * there.
     */
    constructor(marketingDialog: MarketingDialog) : this() {
        this.marketingDialog = marketingDialog
    }

    override fun setViewModel(): MarketingViewModel {
        return MarketingViewModel(marketingDialog)
    }

    override fun onViewBound(view: View, activity: Activity) {
        super.onViewBound(view, activity)
        binding.run {
            notificationsList.adapter = adapter
            notificationsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            notificationsList.itemAnimator = FadeInUpAnimator(DecelerateInterpolator())
            // Whole click observables are handed over, so the view model owns their subscriptions
            // and reactions.
            viewModel.input.onNext(MarketingViewModel.Input.SaveClicked(saveButton.clicks()))
            viewModel.input.onNext(MarketingViewModel.Input.AskMeLaterClicked(askMeLaterButton.clicks()))
            viewModel.input.onNext(MarketingViewModel.Input.CloseButtonClicked(topSection.closeClicks()))
        }

        // This is registered on the Application, not on one activity, so a resume of any activity
        // in the app triggers viewModel.callback().
        activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {

            override fun onActivityResumed(activity: Activity) {
                viewModel.callback()
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityDestroyed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}
        }.also { getApplicationSafe().registerActivityLifecycleCallbacks(it) }
    }

    override fun onDestroyView(view: View) {
        // Unregistering before super keeps the Application from holding a callback that still
        // references this view's view model.
        activityLifecycleCallbacks?.let { getApplicationSafe().unregisterActivityLifecycleCallbacks(it) }
        activityLifecycleCallbacks = null
        super.onDestroyView(view)
    }

    /**
     * Output types not listed here are ignored.
     */
    override fun handleEvent(output: BaseViewModel.IOutput) {
        when (output) {
            is MarketingViewModel.Output.ShowData -> setupView(output.viewData)
            is MarketingViewModel.Output.UpdateSections -> updateSections(output.rows)
            is MarketingViewModel.Output.CloseView -> closeBottomSheet()
        }
    }

    /**
     * Title, body and list are set straight away. The second setText repeats title and body with a
     * completion block that starts the staggered fade-in.
     */
    private fun setupView(viewData: MarketingDialogViewData) {
        binding.run {
            title.text = viewData.title
            bodyWebView.setText(viewData.body, "andel_regular_cod_grey_16_px.css")
            adapter.updateAsync(
                viewData.sections.map {
                    PushSettingsItem(
                        it,
                        handleChecks(it)
                    )
                }
            )

            saveButton.text = viewData.primaryButtonText
            askMeLaterButton.text = viewData.secondaryButtonText
            askMeLaterButton.underline()

            title.text = viewData.title
            bodyWebView.setText(viewData.body, "andel_regular_cod_grey_16_px.css") {
                // The animation levels run from 0 to 3 in order: title, body, save button, then
                // the ask-me-later button.
                title.fadeInUpIfInvisible(500L).setStartDelay(getDelayForLevel(0))
                bodyWebView.fadeInUpIfInvisible(500L).setStartDelay(getDelayForLevel(1)).withEndAction {
                    // The rows are submitted again only when the body fade ends, so the list items
                    // animate in after the text.
                    adapter.updateAsync(
                        viewData.sections.map {
                            PushSettingsItem(
                                it,
                                handleChecks(it)
                            )
                        }
                    )
                }
                saveButton.fadeInUpIfInvisible(500L).setStartDelay(getDelayForLevel(2))
                askMeLaterButton.fadeInUpIfInvisible(500L).setStartDelay(getDelayForLevel(3))
            }
        }
    }

    /**
     * Replaces all rows with the view model's latest state, and each row gets a fresh toggle
     * handler.
     */
    private fun updateSections(sections: List<PushSettingsRowViewData>) {
        adapter.updateAsync(
            sections.map {
                PushSettingsItem(
                    it,
                    handleChecks(it)
                )
            }
        )
    }

    /**
     * Each closure captures its own row, so the view model learns which row was toggled and its
     * new state.
     */
    private fun handleChecks(viewData: PushSettingsRowViewData): ((Boolean) -> Unit) {
        return { isChecked: Boolean ->
            viewModel.input.onNext(MarketingViewModel.Input.SwitchChecked(viewData, isChecked))
        }
    }

    /**
     * Only a PushDialogViewModel.AskMeLater result triggers the view model's callback; any other
     * data goes only to super.
     */
    override fun callback(data: Any?) {
        super.callback(data)
        if (data == PushDialogViewModel.AskMeLater) {
            viewModel.callback()
        }
    }
}
