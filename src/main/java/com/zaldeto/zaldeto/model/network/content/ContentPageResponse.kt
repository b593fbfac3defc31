/*
 * Carries one content page: its ids, back button, header, parsed content blocks and optional HTML.
 */
package com.zaldeto.zaldeto.model.network.content

import com.zaldeto.zaldeto.screens.contentpage.ContentTypeParser

data class ContentPageResponse(val id: String, val identifier: String, val buttons: Buttons, val content: List<ContentTypeParser.PageContent>, val header: String, val html: String?)
