/*
 * Holds the app state in a BehaviorSubject and lets callers derive projections of it through
 * connect, each of which emits only when its mapped value changes. On initialization the object
 * connects a projection of profile, selected delivery and fuel type, and saves a new State built
 * from them through the Persistor whenever that projection changes. currentState falls back to
 * persistor.restore() while no state has been pushed, and clearState pushes a default State.
 */
package com.zaldeto.zaldeto.store

import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.model.types.EnergyType
import com.zaldeto.zaldeto.store.profile.Profile
import dk.adaptmobile.amkotlinutil.extensions.doOnAndroidMain
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject

object Store {
    val state: BehaviorSubject<State> = BehaviorSubject.create()

    private val persistor = Persistor()

    init {
        // Persist the profile and the current selections whenever they change
        connect({ PersistState(it.profile, it.selectedDelivery, it.selectedFuelType) }, CompositeDisposable())
                .subscribe(
                        { (profile, selectedDelivery, selectedFuelType) ->
                            persistor.save(State(selectedFuelType = selectedFuelType,
                                    selectedDelivery = selectedDelivery,
                                    profile = profile))
                        },
                        { LogManager.log("Error on: PersistState", it) }
                )
    }

    // Emits the mapped props, skipping nulls and values equal to the previous emission
    fun <T : Any> connect(stateToProps: (State) -> T?, disposeBag: CompositeDisposable): Observable<T> {
        // Captured separately by each connect call, so every caller deduplicates against its own
        // last emission, using equals (field by field for data classes such as PersistState).
        var previousProps: T? = null
        // A BehaviorSubject replays the latest props, so a subscriber arriving after the first
        // emission still receives it.
        val publishSubject: BehaviorSubject<T> = BehaviorSubject.create()

        state.doOnAndroidMain()
                .subscribe(
                        { state ->
                            stateToProps(state)?.also { newProps ->
                                if (previousProps != null) {
                                    if (previousProps != newProps) {
                                        previousProps = newProps
                                        publishSubject.onNext(newProps)
                                    }
                                } else {
                                    previousProps = newProps
                                    publishSubject.onNext(newProps)
                                }
                            }
                        },
                        { LogManager.log("Error on: connect()", it) }
                )
                .addTo(disposeBag)

        // The upstream subscription is already in disposeBag, and each downstream subscription is
        // added as well, so disposing the bag ends both.
        return publishSubject.doOnAndroidMain()
                .doOnSubscribe { it.addTo(disposeBag) }
    }

    fun currentState(): State {
        // The restored state is not pushed into state, so hasState stays false after this call.
        return state.value ?: persistor.restore()
    }

    fun clearState(): State {
        val newState = State()

        state.onNext(newState)

        return newState
    }

    fun hasState() = state.hasValue()

    data class PersistState(
            val profile: Profile?,
            val selectedDelivery: Profile.Delivery?,
            val selectedFuelType: EnergyType?
    )
}
