/*
 * Maps field kinds to Android `InputType` flags for an edit field. The added values have no bits
 * in common, so `+` gives the same result as a bitwise OR.
 */
package com.zaldeto.zaldeto.customviews

import android.text.InputType

sealed class OrstedInputType(val type: Int) {
    data object Number : OrstedInputType(InputType.TYPE_CLASS_NUMBER)
    data object Email : OrstedInputType(InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
    data object Password : OrstedInputType(InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD)
    data object Text : OrstedInputType(InputType.TYPE_CLASS_TEXT)
    data object Phone : OrstedInputType(InputType.TYPE_CLASS_PHONE)
}
