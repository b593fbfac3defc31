/*
 * Shows a form receipt screen. The receipt and form id arrive through the secondary constructor,
 * and the form id is used to build the view model. onViewBound fills the toolbar, title and body
 * from the receipt, then fades the title and body in. Both the toolbar navigation button and the
 * system back press send NavigationButtonClicks to the view model, which does the routing. The
 * view handles no outputs.
 */
package com.zaldeto.zaldeto.screens.formresult

import android.app.Activity
import android.view.View
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.databinding.ViewFormResultBinding
import com.zaldeto.zaldeto.model.network.form.FormReceipt
import com.zaldeto.zaldeto.screens.formpage.FormPageViewModel
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.zaldeto.zaldeto.util.getDelayForLevel
import com.jakewharton.rxbinding4.view.clicks
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate

class FormResultView() :
    BaseView<ViewFormResultBinding, FormResultViewModel>(ViewFormResultBinding::inflate) {

    /**
     * Both delegated properties are set only in the secondary constructor; renderView and
     * setViewModel read them.
     */
    private var formReceipt by ArgumentDelegate<FormReceipt>()
    private var formId by ArgumentDelegate<Int>()

    constructor(
        formReceipt: FormReceipt,
        formId: Int
    ) : this() {
        this.formReceipt = formReceipt
        this.formId = formId
    }

    override fun setViewModel(): FormResultViewModel = FormResultViewModel(formId)

    override fun onViewBound(view: View, activity: Activity) {
        viewModel.input.onNext(FormPageViewModel.Input.Events(binding.toolbar.clicks()))
        renderView()
        animateView()
    }

    /**
     * Returning true marks the back press as consumed, so navigation is left to the view model's
     * routing for NavigationButtonClicks.
     */
    override fun handleBack(): Boolean {
        viewModel.input.onNext(FormResultViewModel.Input.NavigationButtonClicks)
        return true
    }

    private fun animateView() {
        // Title and body take increasing levels, so the body's delay comes from level 2 and the
        // title's from level 1.
        binding.title.fadeInIfInvisible(getDelayForLevel(1))
        binding.body.fadeInIfInvisible(getDelayForLevel(2))
    }

    override fun handleEvent(output: BaseViewModel.IOutput) {
        // No outputs are handled here
    }

    private fun renderView() {
        // titleView may be null, and then the safe call skips the fade; it gets a fixed 500L
        // argument instead of a level-based one.
        binding.toolbar.titleView?.fadeInIfInvisible(500L)
        binding.toolbar.title = formReceipt.backBtn
        binding.toolbar.setNavigationContentDescription(formReceipt.backBtn)
        binding.title.text = formReceipt.title
        binding.body.setText(formReceipt.body, "andel_regular_16px_black.css")
        binding.toolbar.setNavigationOnClickListener {
            viewModel.input.onNext(FormResultViewModel.Input.NavigationButtonClicks)
        }
    }
}
