/*
 * Declares a second Retrofit API for versioned "v1/" endpoints: the consent pages, the profile
 * information flow pages, the consumption compare banner and the CO2 page. It also has one PATCH
 * that writes profile information back. The getters return Single, which emits one parsed page or
 * an error. The banner getter returns Observable instead.
 */
package com.zaldeto.zaldeto.network

import com.zaldeto.zaldeto.model.CompareConsumptionBannerResponse
import com.zaldeto.zaldeto.model.InformationFlowAccommodationSizePageResponse
import com.zaldeto.zaldeto.model.InformationFlowAccommodationTypePageResponse
import com.zaldeto.zaldeto.model.InformationFlowConsentPageResponse
import com.zaldeto.zaldeto.model.InformationFlowEvCarPageResponse
import com.zaldeto.zaldeto.model.InformationFlowHouseHoldSizeResponse
import com.zaldeto.zaldeto.model.InformationFlowPowerHeatingPageResponse
import com.zaldeto.zaldeto.model.InformationFlowPreferredAddressResponse
import com.zaldeto.zaldeto.model.InformationFlowPrimaryMotivationResponse
import com.zaldeto.zaldeto.model.InformationFlowTextPageResponse
import com.zaldeto.zaldeto.model.UpdateProfileInformationBody
import com.zaldeto.zaldeto.model.network.co2.SaveCo2PageResponse
import com.zaldeto.zaldeto.model.network.consent.ConsentDetailsPageResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The paths have no leading slash, so Retrofit resolves them against the base URL and keeps any
 * path that base already has.
 */
interface RestServiceAdaptCombined {

    /**
     * Both values are URL-encoded into their own path segments. The resolution string is inserted
     * as given, with no checking on this side.
     */
    @GET("v1/consumption/compare/banner/{meteringPointId}/{resolution}")
    fun getCompareBanner(
        @Path("meteringPointId") meteringPointId: String,
        @Path("resolution") resolution: String
    ): Observable<CompareConsumptionBannerResponse>

    @GET("v1/consent-details/page")
    fun getConsentDetailsPage(): Single<ConsentDetailsPageResponse>

    /**
     * The consent page can be fetched by numeric id here, or by page_type through
     * getConsentPageFromType. Both return the same response type.
     */
    @GET("v1/consent/page/{id}")
    fun getConsentPage(@Path("id") id: Int): Single<InformationFlowConsentPageResponse>

    @GET("v1/consent/page")
    fun getConsentPageFromType(@Query("page_type") pageType: String): Single<InformationFlowConsentPageResponse>

    /**
     * The information flow getters differ only in their path segment and response type. Each takes
     * an int id that becomes the last path segment, e.g. id 3 gives
     * ".../accommodation-size/page/3".
     */
    @GET("v1/profile/information/flow/accommodation-size/page/{id}")
    fun getInformationFlowAccommodationSizePage(@Path("id") id: Int): Single<InformationFlowAccommodationSizePageResponse>

    @GET("v1/profile/information/flow/accommodation-type/page/{id}")
    fun getInformationFlowAccommodationTypePage(@Path("id") id: Int): Single<InformationFlowAccommodationTypePageResponse>

    @GET("v1/profile/information/flow/ev-car/page/{id}")
    fun getInformationFlowEvCarPage(@Path("id") id: Int): Single<InformationFlowEvCarPageResponse>

    @GET("v1/profile/information/flow/house-hold-size/page/{id}")
    fun getInformationFlowHouseHoldSize(@Path("id") id: Int): Single<InformationFlowHouseHoldSizeResponse>

    @GET("v1/profile/information/flow/power-heating/page/{id}")
    fun getInformationFlowPowerHeatingPage(@Path("id") id: Int): Single<InformationFlowPowerHeatingPageResponse>

    @GET("v1/profile/information/flow/preferred-address/page/{id}")
    fun getInformationFlowPreferredAddress(@Path("id") id: Int): Single<InformationFlowPreferredAddressResponse>

    @GET("v1/profile/information/flow/primary-motivation/page/{id}")
    fun getInformationFlowPrimaryMotivation(@Path("id") id: Int): Single<InformationFlowPrimaryMotivationResponse>

    @GET("v1/profile/information/flow/text/page/{id}")
    fun getInformationFlowTextPage(@Path("id") id: Int): Single<InformationFlowTextPageResponse>

    /**
     * Takes no id, yet returns the same response type as getInformationFlowTextPage, so one parser
     * handles both.
     */
    @GET("v1/profile/information/onboarding/welcome/page")
    fun getOnboardingWelcomePage(): Single<InformationFlowTextPageResponse>

    @GET("v1/co2-and-energy-distribution/page/{meteringPointId}")
    fun getSaveCo2Page(@Path("meteringPointId") meteringPointId: String): Single<SaveCo2PageResponse>

    /**
     * Completes without a body on success. The same body type goes to
     * RestServiceAdapt.updateOnboarding at a different path.
     */
    @PATCH("v1/profile/information")
    fun updateProfileInformation(@Body request: UpdateProfileInformationBody): Completable
}
