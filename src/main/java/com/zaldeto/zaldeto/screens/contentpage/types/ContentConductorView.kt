/*
 * Shows one tappable row with a header text, and on tap pushes a routing event onto the shared
 * PublishSubject. Which event is pushed depends on contentConductorType, and that choice is made
 * inside the click listener rather than at bind time. Subscribers to the subject then carry out
 * the navigation.
 */
package com.zaldeto.zaldeto.screens.contentpage.types

import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ViewItemContentLinkBinding
import com.zaldeto.zaldeto.model.ConsentViewOpenedFrom
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.util.navigateOnButtonClick
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.subjects.PublishSubject

class ContentConductorView(
  val header: String,
  val routing: PublishSubject<Routing>,
  val contentConductorType: ContentConductorType,
  val formId: Int? = null,
) : BindableItem<ViewItemContentLinkBinding>() {

  enum class ContentConductorType {
    SAVE_CO2,

    CONSENT,

    FORM,
  }

  override fun bind(viewHolder: ViewItemContentLinkBinding, position: Int) {
    viewHolder.contentLinkText.text = header

    // Setting the listener on every bind replaces any listener left from an earlier item, because
    // a recycled row may be bound to a different item.
    viewHolder.contentLinkContainer.setOnClickListener {
      when (contentConductorType) {
        ContentConductorType.SAVE_CO2 -> routing.onNext(Routing.SaveCO2())
        // Consent is routed with its first two arguments null, and records Profile as the screen
        // it was opened from.
        ContentConductorType.CONSENT ->
          routing.onNext(
            Routing.Consent(
              null, null, consentViewOpenedFrom = ConsentViewOpenedFrom.Profile
            )
          )
        ContentConductorType.FORM -> {
          // Reuses the header as the form page title.
          routing.navigateOnButtonClick(
            title = header,
            routingTarget = RoutingTarget.FORM_PAGE,
            formId = formId
          )
        }
      }
    }
  }

  override fun initializeViewBinding(view: View) = ViewItemContentLinkBinding.bind(view)

  override fun getLayout() = R.layout.view_item_content_link
}
