/*
 * Fills one row with a plain title and a styled description that are fixed at construction.
 */
package com.zaldeto.zaldeto.screens.contentpage.types

import android.text.Spanned
import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ViewItemContentHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem

class ContentHeader(
  val title: String,
  val description: Spanned,
) : BindableItem<ViewItemContentHeaderBinding>() {

  override fun bind(viewHolder: ViewItemContentHeaderBinding, position: Int) {
    viewHolder.contentHeaderTitle.text = title
    // Being a Spanned, the description keeps its formatting spans when set on the text view.
    viewHolder.contentHeaderDescription.text = description
  }

  override fun initializeViewBinding(view: View) = ViewItemContentHeaderBinding.bind(view)

  override fun getLayout() = R.layout.view_item_content_header
}
