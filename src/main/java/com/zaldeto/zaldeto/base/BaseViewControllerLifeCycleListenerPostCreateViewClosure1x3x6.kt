/*
 * Passes each Boolean it receives straight to the view's showLoadingBar with LoadingType.SKELETON,
 * so the emitted value decides that bar's state.
 */
package com.zaldeto.zaldeto.base

import com.zaldeto.zaldeto.model.types.LoadingType
import com.zaldeto.zaldeto.util.showLoadingBar
import io.reactivex.rxjava3.functions.Consumer

internal class BaseViewControllerLifeCycleListenerPostCreateViewClosure1x3x6(
    private val view: BaseView<*, *>
) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        view.showLoadingBar(t, LoadingType.SKELETON)
    }
}
