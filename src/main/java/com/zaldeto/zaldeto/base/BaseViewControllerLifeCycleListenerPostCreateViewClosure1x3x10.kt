/*
 * Passes each emitted boolean, with LoadingType.FAST, to showLoadingBar for the held BaseView, so
 * the stream's values drive its loading bar.
 */
package com.zaldeto.zaldeto.base

import com.zaldeto.zaldeto.model.types.LoadingType
import com.zaldeto.zaldeto.util.showLoadingBar
import io.reactivex.rxjava3.functions.Consumer

internal class BaseViewControllerLifeCycleListenerPostCreateViewClosure1x3x10(
    private val baseView: BaseView<*, *>,
) : Consumer<Boolean> {
    override fun accept(b: Boolean) {
        showLoadingBar(baseView, b, LoadingType.FAST)
    }
}
