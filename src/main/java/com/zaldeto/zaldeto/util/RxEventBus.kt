package com.zaldeto.zaldeto.util

import com.zaldeto.zaldeto.store.State
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * A singleton, so every caller shares the same subject and its last State.
 */
object RxEventBus {
    /**
     * BehaviorSubject that replays the latest initial-load state to each new subscriber.
     */
    val onInitialLoad: BehaviorSubject<State> = BehaviorSubject.create()
}
