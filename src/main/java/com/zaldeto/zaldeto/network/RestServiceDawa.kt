package com.zaldeto.zaldeto.network

import com.zaldeto.zaldeto.model.DawaAddressResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface RestServiceDawa {
    /** start_from =
     * adgangsadresse = parse form from adgangsadresse -> bookable address
     * if neither is provided no start_from is included and parse form form from address parameter
     */
    @GET("autocomplete")
    @Headers("Accept-Encoding: identity")
    fun getAddress(
        @Query("q") address: String,
        @Query("fuzzy") isFuzzy: Boolean = true,
        @Query("startfra") startFrom: String? = null,
        @Query("adgangsadresseid") entranceId: String? = null
    ): Observable<List<DawaAddressResponse>>

    companion object {
        // Value to pass as startFrom.
        const val START_FROM_ENTRANCE_ADDRESS = "adgangsadresse"
    }
}
