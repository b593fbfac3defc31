/*
 * Turns an ErrorMessage into a visible error. The text comes from the view's string lookup of
 * messageRes, or from message.message if that lookup gives null. A copy carrying that text and
 * every other styling and action field unchanged goes to the view model's actions.showError. When
 * both sources are null, nothing is shown.
 */
package com.zaldeto.zaldeto.base

import com.zaldeto.zaldeto.model.ErrorMessage
import dk.adaptmobile.amkotlinutil.extensions.getString
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

internal class BaseViewControllerLifeCycleListenerPostCreateViewClosure1x3x4(
    private val view: BaseView<*, *>
) : Consumer<ErrorMessage> {
    override fun accept(message: ErrorMessage) {
        (view.getString(message.messageRes) ?: message.message)?.let {
            // showError runs on the main dispatcher rather than on whichever thread delivered the
            // message, and the returned Deferred is not kept.
            GlobalScope.async(Dispatchers.Main) {
                view.viewModel.actions.showError(
                    ErrorMessage(
                        message = it,
                        actionText = message.actionText,
                        actionTextColor = message.actionTextColor,
                        messageTextColor = message.messageTextColor,
                        action = message.action,
                        backgroundRes = message.backgroundRes,
                        actionBackgroundRes = message.actionBackgroundRes
                    )
                )
            }
        }
    }
}
