/*
 * Shows one content page as a vertical list. The view model is built from the page id and page
 * type held in the argument delegates. It loads the page and emits ViewDataUpdated, which
 * handleEvent hands to updateData. updateData sets the toolbar, puts one header item before the
 * parsed content items, and fills the adapter. A toolbar back tap is sent to the view model as
 * Input.BackClick.
 */
package com.zaldeto.zaldeto.screens.contentpage

import android.app.Activity
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.databinding.ViewProfileContentBinding
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.screens.contentpage.types.ContentHeader
import com.zaldeto.zaldeto.screens.contentpage.types.ContentHtml
import com.zaldeto.zaldeto.util.CustomListAnimator
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.zaldeto.zaldeto.util.getDelayForLevel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate

class ContentView()
  : BaseView<ViewProfileContentBinding, ContentViewModel>(ViewProfileContentBinding::inflate) {
  /**
   * The values go through the argument delegates below rather than plain fields, and the
   * no-argument constructor is kept alongside this one.
   */
  constructor(
    contentPageId: String,
    contentPageType: ContentViewModel.ContentPageType
  ) : this() {
    this.contentPageId = contentPageId
    this.contentPageType = contentPageType
  }

  private val adapter = GroupAdapter<GroupieViewHolder<*>>()

  private var contentPageId: String by ArgumentDelegate()
  private var contentPageType: ContentViewModel.ContentPageType by ArgumentDelegate()

  /**
   * Reads both delegated properties, so they must already be set when the view model is created.
   */
  override fun setViewModel() = ContentViewModel(contentPageId, contentPageType)

  override fun onViewBound(view: View, activity: Activity) {
    binding.contentRecycler.adapter = adapter
    binding.contentRecycler.itemAnimator = CustomListAnimator()
    binding.contentRecycler.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
    track(TrackingScreen.ContentPage(contentPageId))
  }

  override fun handleEvent(output: BaseViewModel.IOutput) {
    when (output) {
      is ContentViewModel.Output.ViewDataUpdated -> {
        updateData(output.data)
      }
    }
  }

  private fun updateData(data: ContentViewData) {
    binding.toolbar.title = data.backButton.label
    binding.toolbar.navigationContentDescription = data.backButton.label
    // With the safe calls, nothing fades and no delay is set when titleView or the fade result is
    // null.
    binding.toolbar.titleView?.fadeInIfInvisible(500)?.startDelay = getDelayForLevel(1)
    binding.toolbar.setNavigationOnClickListener {
      viewModel.input.onNext(ContentViewModel.Input.BackClick)
    }

    val items = mutableListOf<BindableItem<*>>()

    // A null html is parsed as an empty string; the result is used only in the header branch
    // below.
    val parsed = Html.fromHtml(data.html ?: "", Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING)

    // For "about_energy_usage" the raw html string goes to ContentHtml as its url, not expandable;
    // any other page gets a ContentHeader with the parsed html as its description.
    items.add(if (data.identifier == "about_energy_usage") {
      ContentHtml(
        expandable = false,
        header = data.header,
        url = data.html ?: ""
      )
    } else {
      ContentHeader(
        title = data.header,
        description = parsed!!
      )
    })

    items.addAll(data.content)

    // The first fill uses the asynchronous diffing update; later updates clear the adapter and add
    // every item again at once.
    if (adapter.itemCount == 0) adapter.updateAsync(items)
    else {
      adapter.clear()
      adapter.addAll(items)
    }
  }
}
