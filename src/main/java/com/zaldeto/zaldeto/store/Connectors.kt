/*
 * Exposes the selected delivery's metering point id as a stream. A store connection maps each
 * state to that id and feeds a BehaviorSubject, which replays the latest id to new subscribers,
 * and every subscription joins the caller's dispose bag.
 */
package com.zaldeto.zaldeto.store

import dk.adaptmobile.amkotlinutil.extensions.doOnAndroidMain

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject

class Connectors {
	companion object {
		fun connectToEAN(disposeBag: CompositeDisposable): Observable<String> {
			data class EanStateSelection(
				val ean: String
			)

			val subscriber: BehaviorSubject<String> = BehaviorSubject.create()

			val eanStateSelector = { state: State -> EanStateSelection(Selector.getMeteringPointId(state)) }

			val storeSubscription = Store.connect(eanStateSelector, disposeBag).subscribe {
				subscriber.onNext(it.ean)
			}

			storeSubscription.addTo(disposeBag)

			// Each subscriber's disposable is added to disposeBag, so clearing the bag ends them
			// too.
			return subscriber.doOnAndroidMain()
				.doOnSubscribe {
					it.addTo(disposeBag)
				}
		}
	}
}
