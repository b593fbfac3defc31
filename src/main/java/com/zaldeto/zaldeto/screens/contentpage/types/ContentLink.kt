/*
 * Shows a row that opens another content page by its id. A tap emits Routing.Content with that id,
 * the Id page type and the parent flag. The row whose id is exactly the PRIVACY value gets a
 * stroked background with a top line.
 */
package com.zaldeto.zaldeto.screens.contentpage.types

import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ViewItemContentLinkBinding
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.screens.contentpage.ContentViewModel
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.subjects.PublishSubject

class ContentLink(
  private val header: String,
  private val contentPageId: String,
  private val routing: PublishSubject<Routing>,
  private val parent: Boolean,
) : BindableItem<ViewItemContentLinkBinding>() {

  override fun bind(viewHolder: ViewItemContentLinkBinding, position: Int) {
    viewHolder.contentLinkText.text = header

    // The comparison is exact and case-sensitive, and any other id keeps the layout's own
    // background.
    if (contentPageId == PRIVACY) {
      viewHolder.contentLinkContainer.setBackgroundResource(R.drawable.shape_rect_stroke_1dp_topline_color_alto)
    }

    viewHolder.contentLinkContainer.setOnClickListener {
      // The parent flag is passed on unchanged.
      routing.onNext(Routing.Content(contentPageId, ContentViewModel.ContentPageType.Id, parent))
    }
  }

  override fun initializeViewBinding(view: View) = ViewItemContentLinkBinding.bind(view)

  override fun getLayout() = R.layout.view_item_content_link

  companion object {
    private const val PRIVACY = "privacy"
  }
}
