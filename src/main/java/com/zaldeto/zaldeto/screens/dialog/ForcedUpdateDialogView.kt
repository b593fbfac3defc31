/*
 * Shows an update prompt with a headline, description, image and button text given at
 * construction. A button tap goes to the view model as UpdateClicked, and the OpenStore output it
 * sends back is what opens this app's store listing.
 */
package com.zaldeto.zaldeto.screens.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.databinding.ViewForcedUpdateDialogBinding
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate
import dk.adaptmobile.amkotlinutil.extensions.loadImageResource

class ForcedUpdateDialogView() :
    BaseView<ViewForcedUpdateDialogBinding, ForcedUpdateDialogViewModel>(ViewForcedUpdateDialogBinding::inflate) {

    /**
     * All four values go through the argument delegate; the secondary constructor sets them and
     * onViewBound reads them.
     */
    private var headline: String by ArgumentDelegate()
    private var description: String by ArgumentDelegate()
    private var buttonText: String by ArgumentDelegate()
    private var imageUrl: String by ArgumentDelegate()

    constructor(headline: String, description: String, buttonText: String, imageUrl: String) : this() {
        this.headline = headline
        this.description = description
        this.buttonText = buttonText
        this.imageUrl = imageUrl
    }

    override fun setViewModel() = ForcedUpdateDialogViewModel()

    override fun onViewBound(view: View, activity: Activity) {
        binding.forcedUpdateHeadline.text = headline
        binding.forcedUpdateDescription.text = description
        binding.forcedUpdateButton.text = buttonText
        binding.forcedUpdateImage.loadImageResource(imageUrl)
        binding.forcedUpdateButton.setOnClickListener {
            viewModel.input.onNext(ForcedUpdateDialogViewModel.Input.UpdateClicked)
        }
    }

    override fun handleEvent(output: BaseViewModel.IOutput) {
        if (output is ForcedUpdateDialogViewModel.Output.OpenStore) {
            // Nothing is opened while the view has no activity.
            val activity = activity ?: return
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    // The app can't be used until it is updated
    override fun handleBack() = true
}
