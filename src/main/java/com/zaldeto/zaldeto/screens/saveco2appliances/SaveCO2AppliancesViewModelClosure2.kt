package com.zaldeto.zaldeto.screens.saveco2appliances

import timber.log.Timber

/**
 * Error handler for getCo2MainPage; failures are only logged, never rethrown.
 */
internal object SaveCO2AppliancesViewModelClosure2 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (Timber.treeCount() > 0) { // Only log if a tree is planted
            Timber.e(error, "Error on getCo2MainPage: $error")
        }
    }
}
