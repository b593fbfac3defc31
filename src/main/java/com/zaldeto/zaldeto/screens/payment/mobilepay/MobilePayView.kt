/*
 * Screen showing MobilePay helper text, with a toolbar whose back tap goes to MobilePayViewModel
 * as input. The view model emits ShowHelperPage, and handleEvent fades in and fills the helper
 * title and body. Arguments are stored through ArgumentDelegate.
 */
package com.zaldeto.zaldeto.screens.payment.mobilepay

import android.app.Activity
import android.view.View
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.databinding.ViewMobilePayBinding
import com.zaldeto.zaldeto.model.HelperTexts
import com.zaldeto.zaldeto.util.fadeIn
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.zaldeto.zaldeto.util.getDelayForLevel
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate

/**
 * The empty constructor leaves both arguments unset, so they must be assigned, as the secondary
 * constructor does, before setViewModel or onViewBound reads them.
 */
class MobilePayView() : BaseView<ViewMobilePayBinding, MobilePayViewModel>(ViewMobilePayBinding::inflate) {

    private var backButton: String by ArgumentDelegate()
    private var helperTexts: HelperTexts by ArgumentDelegate()

    constructor(
        backButton: String,
        helperPage: HelperTexts
    ) : this() {
        this.helperTexts = helperPage
        this.backButton = backButton
    }

    override fun setViewModel(): MobilePayViewModel {
        return MobilePayViewModel(helperTexts)
    }

    override fun handleEvent(output: BaseViewModel.IOutput) {
        when (output) {
            is MobilePayViewModel.Output.ShowHelperPage -> {
                binding.helperTitle.fadeIn(400)
                binding.helperBody.fadeIn(400)
                binding.helperTitle.text = output.helperTexts.viewPageTitle
                binding.helperBody.text = output.helperTexts.viewPageBody
            }
        }
    }

    override fun onViewBound(view: View, activity: Activity) {
        binding.toolbar.title = backButton
        binding.toolbar.navigationContentDescription = backButton
        // The title fades in only if invisible, after the delay for level 1.
        binding.toolbar.titleView?.fadeInIfInvisible(500)?.startDelay = getDelayForLevel(1)

        binding.toolbar.setNavigationOnClickListener {
            // The view does not navigate itself; the view model turns this input into routing.
            viewModel.input.onNext(MobilePayViewModel.Input.BackButtonClick)
        }
    }
}
