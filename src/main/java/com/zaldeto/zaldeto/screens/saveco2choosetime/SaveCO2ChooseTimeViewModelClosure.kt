/*
 * Logs a throwable with a fixed error message through Timber, but only when at least one Timber
 * tree is planted.
 */
package com.zaldeto.zaldeto.screens.saveco2choosetime

import timber.log.Timber

internal object SaveCO2ChooseTimeViewModelClosure : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (Timber.treeCount() > 0) Timber.e(it, "Error on getEnergyDistribution")
    }
}
