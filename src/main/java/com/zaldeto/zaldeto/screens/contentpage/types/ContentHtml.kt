/*
 * Renders web content from url in a WebView below a title. The title is shown only when expandable
 * is false. Every bind reloads the content and reapplies the view and settings flags.
 */
package com.zaldeto.zaldeto.screens.contentpage.types

import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ItemContentLocalBinding
import com.zaldeto.zaldeto.util.loadOrstedHtml
import com.xwray.groupie.viewbinding.BindableItem
import dk.adaptmobile.amkotlinutil.extensions.visibleIf

class ContentHtml(
  private val expandable: Boolean,
  private val header: String,
  private val url: String
) : BindableItem<ItemContentLocalBinding>() {

  override fun bind(viewHolder: ItemContentLocalBinding, position: Int) {
    viewHolder.contentLocalTitle.text = header
    // Hidden for expandable rows, where only the web content shows.
    viewHolder.contentLocalTitle.visibleIf(!expandable)
    viewHolder.contentLocalWebview.loadOrstedHtml(url)
    // Both focus flags are cleared so the embedded web view does not take focus from the
    // surrounding list.
    viewHolder.contentLocalWebview.isFocusable = false
    viewHolder.contentLocalWebview.isFocusableInTouchMode = false
    viewHolder.contentLocalWebview.isHorizontalScrollBarEnabled = false
    viewHolder.contentLocalWebview.isVerticalScrollBarEnabled = false
    viewHolder.contentLocalWebview.setCookiesEnabled(true)
    viewHolder.contentLocalWebview.setMixedContentAllowed(true)
    viewHolder.contentLocalWebview.settings.javaScriptEnabled = true
    viewHolder.contentLocalWebview.settings.cacheMode = -1
  }

  override fun initializeViewBinding(view: View) = ItemContentLocalBinding.bind(view)

  override fun getLayout() = R.layout.item_content_local
}
