/*
 * Holds one content page for the view, copied field by field from the network response, with the
 * content entries turned into list items by parseContents and the given parser.
 */
package com.zaldeto.zaldeto.screens.contentpage

import com.zaldeto.zaldeto.model.network.content.ContentPageResponse
import com.zaldeto.zaldeto.model.types.ButtonAction
import com.xwray.groupie.viewbinding.BindableItem

data class ContentViewData(
  val id: String,
  val backButton: ButtonAction,
  val content: List<BindableItem<*>>,
  val header: String,
  val html: String?,
  val identifier: String
) {
  constructor(response: ContentPageResponse, parser: ContentTypeParser) : this(
    id = response.id,
    backButton = response.buttons.back,
    header = response.header,
    identifier = response.identifier,
    html = response.html,
    content = parseContents(response, parser)
  )
}
