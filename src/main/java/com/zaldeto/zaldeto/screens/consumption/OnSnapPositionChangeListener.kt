package com.zaldeto.zaldeto.screens.consumption

/**
 * Lets a snapping list report its newly snapped position to a listener.
 */
interface OnSnapPositionChangeListener {
    /**
     * Called when the position snapped to changes.
     */
    fun onSnapPositionChange(position: Int)
}
