/*
 * Base for view models that talk to views through Rx subjects. Items pushed to input reach the
 * subclass's handleInput on the computation scheduler. Results leave through the routing, error,
 * loading and output subjects. Rx subscriptions are collected in disposeBag, and coroutine work
 * runs in scope.
 */
package com.zaldeto.zaldeto.base

import android.os.Bundle
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.model.ErrorMessage
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.store.Actions
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.ReplaySubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseViewModel : KoinComponent {

    val actions by inject<Actions>()
    val disposeBag = CompositeDisposable()
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the scope or its other
     * children, and work defaults to the IO dispatcher.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val routing = PublishSubject.create<Routing>()
    val error = PublishSubject.create<ErrorMessage>()
    /**
     * As BehaviorSubjects, the loading flags hand a newly subscribing view the latest value at
     * once. Routing and error, being PublishSubjects, deliver only what comes later.
     */
    val loading = BehaviorSubject.create<Boolean>()
    val loadingSimple = BehaviorSubject.create<Boolean>()
    val loadingSimpleFast = BehaviorSubject.create<Boolean>()
    /**
     * Replays every output ever emitted to each new subscriber, with no size limit.
     */
    val output = ReplaySubject.create<IOutput>()

    open fun getViewState() = Bundle()
    open fun restoreViewState(bundle: Bundle) {}

    /**
     * Input events; each one is passed to [handleInput] on the computation scheduler.
     */
    val input = BehaviorSubject.create<IInput>()

    /**
     * Inheritors should handle input in this method.
     */
    protected abstract fun handleInput(input: IInput)

    interface IInput
    interface IOutput

    /**
     * Subscribes while the base constructor runs. handleInput is called only after something is
     * pushed to input, and then on a computation thread.
     */
    init {
        input.observeOn(Schedulers.computation())
            .subscribe({
                // An exception thrown from the onNext lambda would end the subscription, so
                // catching it here keeps later inputs flowing.
                try {
                    handleInput(it)
                } catch (e: Exception) {
                    LogManager.log("Error on: BaseViewModel input", e)
                }
            }, {
                LogManager.log("Error on: BaseViewModel input", it)
            }).addTo(disposeBag)
    }
}
