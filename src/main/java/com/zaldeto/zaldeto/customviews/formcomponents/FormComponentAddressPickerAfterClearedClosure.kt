/*
 * No-op callback run after the address picker is cleared.
 */
package com.zaldeto.zaldeto.customviews.formcomponents

internal object FormComponentAddressPickerAfterClearedClosure : () -> Unit {
    override fun invoke() {}
}
