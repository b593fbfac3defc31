/*
 * One selectable payment method card in a Groupie list, whose look and click handling depend on
 * whether it is the selected method. bind sets the texts and icon, then chooses which of the
 * change and subscribe buttons to show, marks the checked state, and wires clicks to the onClick
 * passed in. Binding a selected card also sends a tracking event, and tapping change sends another
 * after onClick runs.
 */
package com.zaldeto.zaldeto.screens.payment.method.type

import android.text.Html
import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ViewItemPaymentTypeBinding
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.util.addArrow
import com.zaldeto.zaldeto.util.context
import com.xwray.groupie.viewbinding.BindableItem
import dk.adaptmobile.amkotlinutil.extensions.dp
import dk.adaptmobile.amkotlinutil.extensions.gone
import dk.adaptmobile.amkotlinutil.extensions.modifyMargin
import dk.adaptmobile.amkotlinutil.extensions.visibleIf

class PaymentTypeItem(
    private val header: String,
    private val description: String,
    private val image: Int,
    private val isSelected: Boolean,
    private val onClick: () -> Unit,
    private val buttonText: String? = null,
    private val isMobilePay: Boolean = false
) : BindableItem<ViewItemPaymentTypeBinding>() {

    override fun bind(holder: ViewItemPaymentTypeBinding, position: Int) {
        holder.subHeader.text = header
        // The description is parsed as HTML, so markup in it is rendered rather than shown as
        // text.
        holder.descriptionLabel.text = Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT)
        holder.typeIcon.setImageResource(image)
        // A selected MobilePay card shows neither button; any other card shows change when
        // selected and subscribe when not.
        when {
            isMobilePay && isSelected -> {
                holder.change.gone()
                holder.subscribeButton.gone()
            }
            else -> {
                holder.change.visibleIf(isSelected)
                holder.subscribeButton.visibleIf(!isSelected)
            }
        }

        holder.checkedIndicator.visibleIf(isSelected)
        holder.selectedLabel.visibleIf(isSelected)
        // The 30dp top icon margin is applied only to cards that are not selected.
        if (!isSelected) {
            holder.typeIcon.modifyMargin(top = 30.dp(holder.context).toInt())
        }

        holder.checkedIndicator.isChecked = isSelected

        // This fires on every bind of a selected card, so rebinding the same card tracks again.
        if (holder.checkedIndicator.isChecked) {
            track(TrackingEvent.EditPaymentUpdatePaymentMethodScreenEvent(holder.subHeader.text.toString()))
        }

        holder.subscribeButton.text = buttonText.addArrow()
        holder.change.text = buttonText.addArrow()
        holder.itemContainer.setBackgroundResource(R.drawable.shape_rectangle_1dp_alto)
        // Setting a click listener makes the container clickable, so the selected branch below
        // must turn clickability off after this line for it to stay off.
        holder.itemContainer.setOnClickListener {
            this.onClick()
        }

        // A selected card's container ignores taps and gets the selected border; only its change
        // button reacts, and only when buttonText is not null.
        if (isSelected) {
            holder.itemContainer.isFocusable = false
            holder.itemContainer.isClickable = false
            holder.itemContainer.setBackgroundResource(R.drawable.orsted_payment_border_selected)
            if (null != buttonText) {
                holder.change.setOnClickListener {
                    this.onClick()
                    track(TrackingEvent.EditPaymentChangedPaymentMethodScreenEvent(holder.subHeader.text.toString()))
                }
                holder.change.text = buttonText.addArrow()
            }
        } else {
            // Not selected: both the container and the subscribe button call the same onClick.
            holder.itemContainer.setOnClickListener {
                this.onClick()
            }
            holder.subscribeButton.setOnClickListener {
                this.onClick()
            }
        }
    }

    override fun initializeViewBinding(view: View): ViewItemPaymentTypeBinding {
        return ViewItemPaymentTypeBinding.bind(view)
    }

    override fun getLayout() = R.layout.view_item_payment_type
}
