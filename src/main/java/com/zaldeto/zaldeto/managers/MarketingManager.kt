/*
 * Fetches marketing dialogs for the selected delivery and decides which one, if any, to show,
 * keeping display history in PrefsManager. showMarketingDialogIfNeeded drops UNKNOWN types.
 * handleResponse then applies a global 30-minute gap and the per-dialog rules from shouldShow, and
 * shows at most the first eligible dialog after a 400 ms delay on the main thread.
 * setDialogAsShown and setHasSubmit update the stored history that later checks read.
 */
package com.zaldeto.zaldeto.managers

import com.zaldeto.zaldeto.model.network.MarketingDialog
import com.zaldeto.zaldeto.model.network.MarketingDialogDisplayData
import com.zaldeto.zaldeto.model.network.MarketingDialogType
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.store.Store
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

class MarketingManager(private val prefsManager: PrefsManager) {

    fun showMarketingDialogIfNeeded(showDialog: (marketingDialog: MarketingDialog) -> Unit) {
        // With no selected delivery an empty id is sent. Errors are only logged, and the callback
        // is not invoked.
        ConnectionManager.restServiceAdapt.getMarketingDialogs(Store.currentState().selectedDelivery?.uniqueId ?: "")
            .map {
                it.filter { it.type != MarketingDialogType.UNKNOWN }
            }
            .subscribeBy(
                onError = {
                    LogManager.log("Error getting marketing dialogs", it)
                },
                onNext = {
                    handleResponse(it, showDialog)
                }
            )
    }

    /**
     * Marks the stored entry as submitted so shouldShow rejects it from then on. If there is no
     * history, or the dialog was never recorded, the safe-call chain changes nothing and the same
     * value is written back.
     */
    fun setHasSubmit(marketingDialog: MarketingDialog) {
        val marketingDialogDisplayData = prefsManager.marketingDialogDisplayData

        marketingDialogDisplayData
            ?.dialogs
            ?.firstOrNull { it.id == marketingDialog.id }
            ?.hasSubmit = true

        prefsManager.marketingDialogDisplayData = marketingDialogDisplayData
    }

    private fun handleResponse(
        response: List<MarketingDialog>,
        showDialog: (marketingDialog: MarketingDialog) -> Unit
    ) {
        // At most one marketing dialog every 30 minutes
        if (System.currentTimeMillis() - 1000 * 60 * 30
            > prefsManager.marketingDialogLastDisplayed
        ) {
            // The gap is measured from marketingDialogLastDisplayed, which setDialogAsShown sets.
            // For example, if the last display was 20 minutes ago (1,200,000 ms < 1,800,000 ms),
            // the whole response is ignored.
            val marketingDialogDisplayData = prefsManager.marketingDialogDisplayData
            val displayedDialogs = marketingDialogDisplayData?.dialogs ?: emptyList()

            // Response order sets priority. The first dialog that passes shouldShow is scheduled
            // and the method returns, so one response schedules at most one dialog.
            for (marketingDialog in response) {
                if (shouldShow(displayedDialogs, marketingDialog)) {
                    Observable.timer(400, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { showDialog(marketingDialog) }

                    return
                }
            }
        }
    }

    private fun shouldShow(
        displayedDialogs: List<MarketingDialog>,
        response: MarketingDialog
    ): Boolean {
        // A dialog absent from history is always eligible. A recorded one must be unsubmitted and
        // below its maximum display count, and the elapsed whole days (integer division) must be
        // at least its gap. For example, 47 hours gives 1 day, which fails a 2-day gap.
        return displayedDialogs.firstOrNull { it.id == response.id }?.let {
            !it.hasSubmit && (it.displayCount < it.maximumTimesDialogShouldBeShown)
                    && (System.currentTimeMillis() - it.lastDisplayed) / 1000 /
                    60 / 60 / 24 >= it.durationInDaysBetweenDisplays
        } ?: true
    }

    /**
     * Restarts the global 30-minute window and bumps the dialog's count and timestamp. A recorded
     * entry is updated in place and the list is rewrapped. Otherwise the passed dialog itself is
     * mutated and prepended, or it becomes the only entry when no history exists.
     */
    fun setDialogAsShown(marketingDialog: MarketingDialog) {
        prefsManager.marketingDialogLastDisplayed = System.currentTimeMillis()
        val marketingDialogDisplayData = prefsManager.marketingDialogDisplayData

        if (marketingDialogDisplayData != null) {
            val displayedDialog =
                marketingDialogDisplayData.dialogs.firstOrNull { it.id == marketingDialog.id }
            if (displayedDialog != null) {
                displayedDialog.displayCount++
                displayedDialog.lastDisplayed = System.currentTimeMillis()
                prefsManager.marketingDialogDisplayData =
                    MarketingDialogDisplayData(marketingDialogDisplayData.dialogs)
            } else {
                marketingDialog.displayCount++
                marketingDialog.lastDisplayed = System.currentTimeMillis()
                prefsManager.marketingDialogDisplayData = MarketingDialogDisplayData(
                    listOf(marketingDialog) + marketingDialogDisplayData.dialogs
                )
            }
        } else {
            marketingDialog.displayCount++
            marketingDialog.lastDisplayed = System.currentTimeMillis()
            prefsManager.marketingDialogDisplayData = MarketingDialogDisplayData(
                listOf(marketingDialog)
            )
        }
    }
}
