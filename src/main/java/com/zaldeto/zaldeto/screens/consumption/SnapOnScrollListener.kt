/*
 * Reports which adapter position a SnapHelper has snapped a RecyclerView to. Depending on the
 * behavior, it checks on every scroll or only when scrolling goes idle, maps the helper's snap
 * view to an adapter position and calls the callback only when that position changes. The
 * extension attaches the helper and registers the listener in one call; the top-level function
 * does the same with the RecyclerView passed as an argument.
 */
package com.zaldeto.zaldeto.screens.consumption

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

// Tells the listener the position the list snapped to, while scrolling or once scrolling stops
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    var behavior: Behavior = Behavior.NOTIFY_ON_SCROLL,
    var onSnapPositionChangeListener: OnSnapPositionChangeListener? = null
) : RecyclerView.OnScrollListener() {

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    /**
     * Starts at NO_POSITION, so the first snap found always counts as a change, e.g. position 0
     * differs from -1.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) maybeNotifySnapPositionChange(recyclerView)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    private fun maybeNotifySnapPositionChange(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        // With no layout manager or no snap view, as with an empty list, the stored position stays
        // as it was.
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position != snapPosition) {
            onSnapPositionChangeListener?.onSnapPositionChange(position)
            // Updated even when no callback is set, so a callback assigned later hears only of the
            // next change.
            snapPosition = position
        }
    }
}

fun RecyclerView.attachSnapHelperWithListener(
    snapHelper: SnapHelper,
    behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
    onSnapPositionChangeListener: OnSnapPositionChangeListener
) {
    snapHelper.attachToRecyclerView(this)
    addOnScrollListener(SnapOnScrollListener(snapHelper, behavior, onSnapPositionChangeListener))
}

/**
 * Without its own JVM name this would clash with the extension, whose receiver compiles to the
 * same first parameter.
 */
@JvmName("attachSnapHelperWithListenerTo")
fun attachSnapHelperWithListener(
    recyclerView: RecyclerView,
    snapHelper: SnapHelper,
    behavior: SnapOnScrollListener.Behavior,
    onSnapPositionChangeListener: OnSnapPositionChangeListener
) = recyclerView.attachSnapHelperWithListener(snapHelper, behavior, onSnapPositionChangeListener)
