/*
 * Holds a collapsible row whose header tap shows or hides one child item in a nested RecyclerView,
 * rotates an arrow and reports the new state. The expanded flag and the adapter belong to this
 * item rather than to the view, so bind only attaches them to whichever view currently shows the
 * row.
 */
package com.zaldeto.zaldeto.screens.contentpage.types

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ViewItemContentExpandableBinding
import com.zaldeto.zaldeto.util.getContext
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import jp.wasabeef.recyclerview.animators.SlideInDownAnimator

class ContentExpandable(
  private val header: String,
  private val item: BindableItem<*>,
) : BindableItem<ViewItemContentExpandableBinding>() {
  /**
   * True exactly while the child is in the adapter, and the row starts collapsed.
   */
  private var toggled = false
  /**
   * Holds zero or one item, and survives rebinding because it is created once per row.
   */
  private val adapter = GroupAdapter<GroupieViewHolder<*>>()
  /**
   * Stays null until the first bind. Until then, toggling changes state but the safe calls skip
   * the animation.
   */
  private var expandableArrow: ImageView? = null
  private var onToggleListener: ((Boolean) -> Unit)? = null

  /**
   * The arrow rotates to 90 degrees when expanded and 270 when collapsed, over 200 ms, and the
   * listener is called after the animation starts.
   */
  private fun setToggled(toggeled: Boolean) {
    toggled = toggeled
    expandableArrow?.animate()
      ?.rotation(if (toggeled) 90f else 270f)
      ?.setDuration(200)
      ?.setInterpolator(AccelerateDecelerateInterpolator())
      ?.start()
    onToggleListener?.invoke(toggeled)
  }

  override fun bind(viewHolder: ViewItemContentExpandableBinding, position: Int) {
    viewHolder.expandableRecycler.adapter = adapter
    viewHolder.expandableRecycler.itemAnimator = SlideInDownAnimator()
    viewHolder.expandableRecycler.layoutManager =
      LinearLayoutManager(viewHolder.getContext(), LinearLayoutManager.VERTICAL, false)

    viewHolder.contentExpandableTitle.text = header

    viewHolder.contentExpandableContainer.setOnClickListener {
      toggle()
    }

    expandableArrow = viewHolder.contentExpandableArrow
  }

  /**
   * Toggling must read toggled before setToggled flips it. For example, when toggled is false the
   * child is added and then toggled becomes true, so two calls restore the original state.
   */
  fun toggle() {
    if (!toggled) {
      adapter.add(item)
    } else {
      adapter.remove(item)
    }

    setToggled(!toggled)
  }

  /**
   * Only one listener is kept, and a later call replaces the earlier one.
   */
  fun setOnToggleListener(listener: (isToggled: Boolean) -> Unit) {
    onToggleListener = listener
  }

  override fun initializeViewBinding(view: View) = ViewItemContentExpandableBinding.bind(view)

  override fun getLayout() = R.layout.view_item_content_expandable
}
