/*
 * Handles the intro dialog's inputs by saving through PrefsManager that the dialog was shown and
 * by turning continue clicks into back navigation on routing. Koin supplies PrefsManager.
 */
package com.zaldeto.zaldeto.screens.introdialog

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.PrefsManager
import com.zaldeto.zaldeto.screens.Routing
import dk.adaptmobile.amkotlinutil.extensions.subscribeOnAndroidMain
import io.reactivex.rxjava3.core.Observable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class IntroDialogViewModel : BaseViewModel(),
                             KoinComponent {

	/**
	 * Resolved from Koin the first time it is accessed.
	 */
	private val prefsManager: PrefsManager by inject()

	override fun handleInput(input: IInput) {
		when (input) {
			is Input.ContinueButtonClick -> {
				// Every click emitted pushes a fresh Routing.Back, on the Android main thread.
				input.clicks
					.subscribeOnAndroidMain()
					.subscribe { routing.onNext(Routing.Back()) }
			}
			is Input.SetIntroScreenShown -> {
				prefsManager.hasIntroDialogShown = true
			}
		}
	}

	sealed class Input : IInput {
		object SetIntroScreenShown : Input()
		/**
		 * Carries the whole click stream, so the view model subscribes once instead of receiving
		 * single clicks.
		 */
		data class ContinueButtonClick(val clicks: Observable<Unit>) : Input()
	}

	sealed class Output : IOutput {
		object GetWattClick : Output()
	}

}
