/*
 * Loads one content page as soon as it is constructed, either by numeric id or by identifier
 * depending on contentPageType. It turns the response into ContentViewData and publishes it as
 * Output.ViewDataUpdated. Load errors are only logged, so no output is sent then. The only input,
 * BackClick, emits Routing.Back on routing.
 */
package com.zaldeto.zaldeto.screens.contentpage

import android.os.Parcelable
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.model.network.content.ContentPageResponse
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.screens.Routing
import kotlinx.parcelize.Parcelize

class ContentViewModel(
  val contentPageId: String,
  val contentPageType: ContentPageType
) : BaseViewModel() {

  sealed class ContentPageType : Parcelable {
    @Parcelize
    data object Id : ContentPageType()
    @Parcelize
    data object Identifier : ContentPageType()
  }

  init {
    if (contentPageType == ContentPageType.Id) {
      // Id pages need a numeric contentPageId, because toInt throws NumberFormatException here,
      // inside init, before any request starts.
      ConnectionManager.restServiceAdapt.getContentPageId(contentPageId.toInt())
        .subscribe({
          updateViewData(it)
        }, {
          LogManager.log("Error on: restServiceCopi.getContentPageId()", it)
        })
    } else if (contentPageType == ContentPageType.Identifier) {
      ConnectionManager.restServiceAdapt.getContentPageIdentifier(contentPageId)
        .subscribe({
          updateViewData(it)
        }, {
          LogManager.log("Error on: restServiceCopi.getContentPageIdentifier()", it)
        })
    }
  }

  sealed class Input : IInput {
    data object BackClick : Input()
  }

  sealed class Output : IOutput {
    class ViewDataUpdated(val data: ContentViewData) : Output()
  }

  override fun handleInput(input: IInput) {
    when (input) {
      is Input.BackClick -> {
        routing.onNext(
          Routing.Back()
        )
      }
    }
  }

  private fun updateViewData(it: ContentPageResponse) {
    // A new parser is built for each response and shares this view model's routing stream.
    val parser = ContentTypeParser(
      routing = routing,
      parent = false
    )

    val data = ContentViewData(it, parser)

    output.onNext(
      Output.ViewDataUpdated(data)
    )
  }
}
