/*
 * Handles a service-layer error by running the supplied callback, then logging the throwable
 * through Timber.
 */
package com.zaldeto.zaldeto

import timber.log.Timber

internal class MainActivityOnServiceLayerFailureClosure(
    private val onFailure: () -> Unit
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        onFailure()

        // Logging is skipped when no Timber tree is planted, but the callback above still runs.
        if (Timber.treeCount() > 0)
            Timber.e(it, "OnServiceLayerFailure: $it")
    }
}
