/*
 * Lets a text-change event through only when the text has at least two characters.
 */
package com.zaldeto.zaldeto.customviews.formcomponents

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent
import io.reactivex.rxjava3.functions.Predicate

internal object FormComponentAddressPickerSubscribeAfterTextChangeEventClosure : Predicate<TextViewAfterTextChangeEvent> {
    override fun test(it: TextViewAfterTextChangeEvent): Boolean {
        // A null editable counts as length 0 and is rejected.
        return (it.editable?.length ?: 0) > 1
    }
}
