/*
 * Request body that carries only a unique address id, which is required.
 */
package com.zaldeto.zaldeto.model.network

data class FetchAndStorePushDataRequest(
    val uniqueAddressId: String,
)
