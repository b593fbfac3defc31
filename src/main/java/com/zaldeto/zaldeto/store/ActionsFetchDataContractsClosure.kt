/*
 * Suspend block that passes the selected delivery, even when null, to fetchContracts and returns
 * its possibly null State.
 */
package com.zaldeto.zaldeto.store

import com.zaldeto.zaldeto.store.profile.Profile
import kotlinx.coroutines.CoroutineScope

internal class ActionsFetchDataContractsClosure(
    private val actions: Actions,
    private val selectedDelivery: Profile.Delivery?
) : suspend (CoroutineScope) -> State? {

    override suspend fun invoke(scope: CoroutineScope): State? {
        return actions.fetchContracts(selectedDelivery)
    }
}
