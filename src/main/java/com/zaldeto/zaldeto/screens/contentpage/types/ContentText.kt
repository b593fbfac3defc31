/*
 * Renders a list row for a content page that shows a header and an HTML description with clickable
 * links. The row is built from its three constructor values and the view_item_content_text layout.
 * On each bind it parses the HTML and adds auto-detected links while keeping the HTML's own links.
 * Every link tap goes to the injected outbound link manager.
 */
package com.zaldeto.zaldeto.screens.contentpage.types

import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ViewItemContentTextBinding
import com.zaldeto.zaldeto.managers.OutboundLinkManager
import com.zaldeto.zaldeto.model.WebsiteData
import com.xwray.groupie.viewbinding.BindableItem
import dk.adaptmobile.amkotlinutil.extensions.visibleIf
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ContentText(
  private val expandable: Boolean,
  private val header: String,
  private val description: String,
) : BindableItem<ViewItemContentTextBinding>(), KoinComponent {
  /**
   * Koin resolves this lazily, so the lookup happens on the first link tap, not when the item is
   * built.
   */
  private val outboundLinkManager: OutboundLinkManager by inject()

  override fun bind(viewHolder: ViewItemContentTextBinding, position: Int) {
    // The title shows only for non-expandable items, but its text is still set either way.
    viewHolder.contentTextTitle.visibleIf(!expandable)
    viewHolder.contentTextTitle.text = header
    viewHolder.htmlRender.setLinkTextColor(Color.BLACK)
    // This flag ends headings with a single line break instead of the default blank line.
    val text = SpannableString(Html.fromHtml(description, Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING))
    // Linkify drops the spans that are there already, so the HTML's own links are put back after it
    val links = text.getSpans(0, text.length, URLSpan::class.java).map { Triple(it, text.getSpanStart(it), text.getSpanEnd(it)) }
    Linkify.addLinks(text, Linkify.ALL)
    links.forEach { (link, start, end) -> text.setSpan(link, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    viewHolder.htmlRender.text = text
    viewHolder.htmlRender.movementMethod = BetterLinkMovementMethod.newInstance().apply {
      setOnLinkClickListener { _, url ->
        outboundLinkManager.handleLink(WebsiteData(url))
        true
      }
    }
  }

  override fun initializeViewBinding(view: View) = ViewItemContentTextBinding.bind(view)

  override fun getLayout() = R.layout.view_item_content_text
}
