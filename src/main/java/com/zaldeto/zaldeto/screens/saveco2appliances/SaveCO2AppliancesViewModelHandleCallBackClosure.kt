/*
 * Serves as a suspending coroutine body: an edit result rewrites one stored usage type, while any
 * other callback value, including null, only triggers a view refresh.
 */
package com.zaldeto.zaldeto.screens.saveco2appliances

import com.zaldeto.zaldeto.database.entities.CO2UsageType
import com.zaldeto.zaldeto.screens.saveco2edit.SaveCO2EditViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Handles a callback result; a [SaveCO2EditViewModel.SaveCO2EditResult] updates the
 * stored usage type before the view is refreshed.
 */
internal class SaveCO2AppliancesViewModelHandleCallBackClosure(
    private val callBackData: Any?,
    private val model: SaveCO2AppliancesViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (callBackData is SaveCO2EditViewModel.SaveCO2EditResult) {
            val usageType: CO2UsageType = model.appDatabase.co2UsageTypes().get(callBackData.id)
            // kWh is computed before setDuration is overwritten, so getKWh receives the record
            // still holding its previous duration.
            usageType.kWh = model.getKWh(usageType, callBackData.duration)
            usageType.setDuration = callBackData.duration
            model.appDatabase.co2UsageTypes().update(usageType)
        }
        // Runs on both paths, after the update call has returned.
        model.refreshView()
    }
}
