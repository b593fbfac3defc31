/*
 * Turns the PageContent records of a content page into Groupie BindableItem views. parseContents
 * sends each record through parseContent and drops the records that yield null, so unknown, null
 * or unhandled types are left off the page rather than failing it. The routing subject is handed
 * to the link and conductor items built here.
 */
package com.zaldeto.zaldeto.screens.contentpage

import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.model.network.content.ContentType
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.screens.contentpage.types.ContentConductorView
import com.zaldeto.zaldeto.screens.contentpage.types.ContentConductorView.ContentConductorType
import com.zaldeto.zaldeto.screens.contentpage.types.ContentExpandable
import com.zaldeto.zaldeto.screens.contentpage.types.ContentLink
import com.zaldeto.zaldeto.screens.contentpage.types.ContentText
import com.zaldeto.zaldeto.screens.contentpage.types.ContentUrl
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * parent is forwarded only to ContentLink items.
 */
class ContentTypeParser(private val routing: PublishSubject<Routing>, private val parent: Boolean = true) {
    fun parseContents(contents: List<PageContent>): List<BindableItem<*>> {
        // Example: [expandable TEXT, UNKNOWN, LINK] becomes [ContentExpandable wrapping
        // ContentText, ContentLink], with one logged error for the UNKNOWN entry.
        return contents.mapNotNull { content ->
            parseContent(content)
        }.toList()
    }

    private fun parseContent(content: PageContent): BindableItem<*>? {
        // Missing fields fall back to false or an empty string so the view items get non-null
        // values, while formId stays nullable.
        val expandable = content.expandable ?: false
        val htmlContent = content.html ?: ""
        val headerText = content.header
        val contentType = content.type
        val contentUrl = content.url ?: ""
        val contentId = content.contentPageId ?: ""
        val formId = content.formId

        return when (contentType) {
            ContentType.TEXT -> {
                val text = ContentText(expandable, headerText, htmlContent)
                // The same header goes to both the inner item and the ContentExpandable wrapper.
                if (expandable) {
                    ContentExpandable(content.header, text)
                } else {
                    text
                }
            }
            ContentType.URL -> {
                val url = ContentUrl(expandable, headerText, contentUrl)
                if (expandable) {
                    ContentExpandable(content.header, url)
                } else {
                    url
                }
            }
            ContentType.LINK -> ContentLink(headerText, contentId, routing, parent)
            ContentType.UNKNOWN -> {
                // The error is logged rather than thrown, so one bad block does not stop the rest
                // of the page from parsing.
                val exception = Throwable("Encountered unknown content type! This could lead to content not showing")
                LogManager.log(exception)
                null
            }
            ContentType.FORM -> ContentConductorView(headerText, routing, ContentConductorType.FORM, formId)
            ContentType.NEW_VIEW -> ContentConductorView(headerText, routing, ContentConductorType.CONSENT)
            ContentType.ENERGY_USAGE -> ContentConductorView(headerText, routing, ContentConductorType.SAVE_CO2)
            // type is nullable, so a missing type is logged and dropped the same way as UNKNOWN.
            null -> {
                val exception = Throwable("Encountered null content type! This could lead to content not showing")
                LogManager.log(exception)
                null
            }
            else -> null
        }
    }

    /**
     * Only header is non-null, and parseContent supplies defaults for the nullable fields it
     * reads.
     */
    data class PageContent(
        val header: String,
        val type: ContentType?,
        val contentPageId: String?,
        val html: String?,
        val expandable: Boolean?,
        val url: String?,
        val formId: Int?
    )
}
