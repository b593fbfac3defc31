/*
 * No-op callback for the address picker's error display.
 */
package com.zaldeto.zaldeto.customviews.formcomponents

internal object FormComponentAddressPickerShowErrorClosure : () -> Unit {
    override fun invoke() {}
}
