/*
 * Logs any throwable it receives through LogManager and swallows it, so nothing is rethrown.
 */
package com.zaldeto.zaldeto.screens.formpage

import com.zaldeto.zaldeto.managers.LogManager

internal object FormPageViewModelFetchFormClosure : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        LogManager.log(throwable)
    }
}
