/*
 * Turns a page response's content entries into list items through the given parser. For the page
 * identified as "about_my_oersted", an extra "Cookies" entry is appended after the server's
 * entries; it opens content page "cookies" as a new view.
 */
@file:JvmName("ContentViewDataKt")

package com.zaldeto.zaldeto.screens.contentpage

import com.zaldeto.zaldeto.model.network.content.ContentPageResponse
import com.zaldeto.zaldeto.model.network.content.ContentType
import com.xwray.groupie.viewbinding.BindableItem

internal fun parseContents(response: ContentPageResponse, parser: ContentTypeParser): List<BindableItem<*>> {
  // toMutableList makes a new list, so the appended entry never touches the response's own list.
  val parsableList = response.content.toMutableList()

  if (response.identifier == "about_my_oersted") {
    parsableList.add(
      ContentTypeParser.PageContent(
        header = "Cookies",
        type = ContentType.NEW_VIEW,
        contentPageId = "cookies",
        html = null, expandable = null, url = null, formId = null
      )
    )

    return parser.parseContents(parsableList)
  } else {
    return parser.parseContents(parsableList)
  }
}
