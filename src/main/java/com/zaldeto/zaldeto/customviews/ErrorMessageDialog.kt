/*
 * A Groupie list item that shows an error message with an optional action button. Each optional
 * styling value is applied only when it is given. Groupie calls getLayout to inflate the view,
 * initializeViewBinding to wrap it and bind to fill it.
 */
package com.zaldeto.zaldeto.customviews

import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ViewCustomErrorDialogBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import dk.adaptmobile.amkotlinutil.extensions.setTextColorId
import dk.adaptmobile.amkotlinutil.extensions.visibleIf

class ErrorMessageDialog(
    private val message: String,
    private val actionText: String? = null,
    private val action: (() -> Unit)? = null,
    val backgroundRes: Int? = null,
    val actionBackgroundRes: Int? = null,
    val messageTextColor: Int? = null,
    val actionTextColor: Int? = null,
) : BindableItem<ViewCustomErrorDialogBinding>() {

    override fun bind(viewBinding: ViewCustomErrorDialogBinding, position: Int) {
        viewBinding.apply {
            errorMessage.text = message

            // The action button is shown only when actionText is present. Inside this apply block,
            // action names the binding's button, so the callback is reached through
            // this@ErrorMessageDialog below.
            action.visibleIf(actionText != null)
            actionText?.let {
                action.text = actionText
            }

            actionBackgroundRes?.let {
                action.setBackgroundResource(it)
            }

            // Text colours are passed to setTextColorId, the same extension the radio button uses
            // with colour resources.
            actionTextColor?.let {
                action.setTextColorId(it)
            }

            // With no callback, no click listener is set.
            this@ErrorMessageDialog.action?.apply {
                action.setOnClickListener {
                    invoke()
                }
            }

            backgroundRes?.let {
                errorDialogAction.setBackgroundResource(it)
            }

            messageTextColor?.let {
                errorMessage.setTextColorId(it)
            }
        }
    }

    /**
     * Two items count as the same when their messages match, whatever their action or styling. Any
     * other item type compares unequal because message is never null.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        (other as? ErrorMessageDialog)?.message == this.message

    override fun initializeViewBinding(view: View): ViewCustomErrorDialogBinding =
        ViewCustomErrorDialogBinding.bind(view)

    override fun getLayout(): Int {
        return R.layout.view_custom_error_dialog
    }
}
