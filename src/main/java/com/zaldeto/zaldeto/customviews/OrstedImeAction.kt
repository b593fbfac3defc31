/*
 * Maps a field's keyboard action to the IME action constant the input view applies.
 */
package com.zaldeto.zaldeto.customviews

sealed class OrstedImeAction(val type: Int) {
    // 5 = EditorInfo.IME_ACTION_NEXT
    data object Default : OrstedImeAction(5)
    // 6 = EditorInfo.IME_ACTION_DONE
    data object Done : OrstedImeAction(6)
}
