/*
 * Error handler for the address lookup that passes the throwable to LogManager.
 */
package com.zaldeto.zaldeto.customviews.formcomponents

import com.zaldeto.zaldeto.managers.LogManager

internal object FormComponentAddressPickerGetDawaAddressClosure2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        LogManager.log(throwable)
    }
}
