/*
 * Shows the intro dialog. As soon as it is bound, it marks the dialog as shown and passes the
 * continue button's click stream to the view model, which then navigates back. The second button
 * opens a store details page straight from the view, without going through the view model. Outputs
 * from the view model are ignored.
 */
package com.zaldeto.zaldeto.screens.introdialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.databinding.ViewIntroDialogBinding
import com.jakewharton.rxbinding4.view.clicks
import dk.adaptmobile.amkotlinutil.extensions.TAG
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

class IntroDialogView : BaseView<ViewIntroDialogBinding, IntroDialogViewModel>(
    ViewIntroDialogBinding::inflate
) {

	override fun setViewModel() = IntroDialogViewModel()

	override fun onViewBound(view: View, activity: Activity) {
		// The flag is saved on bind, so it is set even if the user never presses continue.
		viewModel.input.onNext(IntroDialogViewModel.Input.SetIntroScreenShown)
		viewModel.input.onNext(
			IntroDialogViewModel.Input.ContinueButtonClick(
				binding.introDialogContinue.clicks()
			)
		)
		// Handled here rather than in the view model; if applicationContext is null, the click
		// does nothing.
		binding.introDialogGetWatt.clicks()
			.subscribeBy(
				onNext = {
						 applicationContext?.goToPlayStoreDetails()
				},
				onError = {
					if (Timber.treeCount() > 0) {
						// Logs only when a Timber tree is planted.
						Timber.e(null as Throwable?, "Error on: $it")
					}
				}
			)
	}

	fun Context.goToPlayStoreDetails() {
		val marketIntent = Intent(
			Intent.ACTION_VIEW,
			Uri.parse("market://details?id=com.seasnve.watts")
		).apply {
			// This flag is needed because the call is made on the application context, not an
			// activity.
			flags = Intent.FLAG_ACTIVITY_NEW_TASK
		}
		// With no app able to handle the market URI, startActivity throws; catching the exception
		// turns a crash into a log line.
		try {
			startActivity(marketIntent)
		} catch (e: ActivityNotFoundException) {
			Log.e(TAG, "Unable to find market app")
		}
	}

	override fun handleEvent(output: BaseViewModel.IOutput) = Unit
}
