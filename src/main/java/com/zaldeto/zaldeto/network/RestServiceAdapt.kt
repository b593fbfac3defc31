/*
 * Declares the app's main Retrofit API, where each method maps one relative endpoint to an RxJava3
 * type. Callers get page content, consumption and price data, and run payment, login, token, push
 * and profile writes. Every call is lazy: no request is sent until the returned Completable,
 * Single or Observable is subscribed, or the Call is executed. Query, path and header values come
 * only from method parameters. Two methods need a caller to pick between them: the "Init" variants
 * and their dated siblings hit the same path, and each of the three token calls wraps the result
 * differently.
 */
package com.zaldeto.zaldeto.network

import com.zaldeto.zaldeto.model.AppReviewEnabledResponse
import com.zaldeto.zaldeto.model.BillingResponse
import com.zaldeto.zaldeto.model.Co2MainPageResponse
import com.zaldeto.zaldeto.model.EnergyDistributionResponse
import com.zaldeto.zaldeto.model.GasTableResponse
import com.zaldeto.zaldeto.model.InvoicePdf
import com.zaldeto.zaldeto.model.OneTimeLoginRequest
import com.zaldeto.zaldeto.model.OneTimeLoginResponse
import com.zaldeto.zaldeto.model.SuggestedPeriodsPageResponse
import com.zaldeto.zaldeto.model.UpdateProfileInformationBody
import com.zaldeto.zaldeto.model.network.CheapestPeriodWidgetResponse
import com.zaldeto.zaldeto.model.network.DeviceInformationRequest
import com.zaldeto.zaldeto.model.network.FetchAndStorePushDataRequest
import com.zaldeto.zaldeto.model.network.GetDeliverySelectorResponse
import com.zaldeto.zaldeto.model.network.LoginMethodPageResponse
import com.zaldeto.zaldeto.model.network.MarketingDialog
import com.zaldeto.zaldeto.model.network.RefreshTokenRequest
import com.zaldeto.zaldeto.model.network.appsettings.AppSettingsResponse
import com.zaldeto.zaldeto.model.network.co2.Co2ReceiptPageResponse
import com.zaldeto.zaldeto.model.network.consumption.ConsumptionResponse
import com.zaldeto.zaldeto.model.network.content.ContentPageResponse
import com.zaldeto.zaldeto.model.network.contract.ContractPageResponse
import com.zaldeto.zaldeto.model.network.forgotpassword.ForgotPasswordCodeResponse
import com.zaldeto.zaldeto.model.network.forgotpassword.ForgotPasswordResponse
import com.zaldeto.zaldeto.model.network.forgotpassword.ForgotPasswordSetPasswordResponse
import com.zaldeto.zaldeto.model.network.form.FormBody
import com.zaldeto.zaldeto.model.network.form.FormResponse
import com.zaldeto.zaldeto.model.network.form.PublicHolidaysResponse
import com.zaldeto.zaldeto.model.network.help.HelpPageResponse
import com.zaldeto.zaldeto.model.network.home.FrontPageResponse
import com.zaldeto.zaldeto.model.network.login.AdaptLoginResponse
import com.zaldeto.zaldeto.model.network.login.LoginPageResponse
import com.zaldeto.zaldeto.model.network.login.LoginRequestPassword
import com.zaldeto.zaldeto.model.network.password.PasswordPageResponse
import com.zaldeto.zaldeto.model.network.passwordsent.PasswordSentPageResponse
import com.zaldeto.zaldeto.model.network.payment.MobilePayResponse
import com.zaldeto.zaldeto.model.network.payment.PaymentCreateCardRequest
import com.zaldeto.zaldeto.model.network.payment.PaymentCreatePaymentServiceRequest
import com.zaldeto.zaldeto.model.network.payment.PaymentMethodResponse
import com.zaldeto.zaldeto.model.network.personalinformation.PersonalInformationPageResponse
import com.zaldeto.zaldeto.model.network.price.PricePageResponse
import com.zaldeto.zaldeto.model.network.profile.ProfileResponse
import com.zaldeto.zaldeto.model.network.profile.UpdateProfileRequest
import com.zaldeto.zaldeto.model.network.profilepage.ProfilePageResponse
import com.zaldeto.zaldeto.model.network.pushdialog.PushDialogResponse
import com.zaldeto.zaldeto.model.network.pushsettings.PushSettingsResponse
import com.zaldeto.zaldeto.model.network.pushsettings.UpdatePushSettings
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Completable methods discard the response body and only signal success or an error. Methods
 * returning Response<...> hand back the HTTP status and headers instead, and do not fail on a
 * non-2xx status.
 */
interface RestServiceAdapt {

    /**
     * The request object is serialized as the JSON body. The metering point goes in the URL query,
     * so both arguments are needed for one request.
     */
    @POST("paymentMethods/addBS")
    fun addBS(
        @Body paymentCreatePaymentServiceRequest: PaymentCreatePaymentServiceRequest,
        @Query("meteringPointId") meteringPointId: String
    ): Completable

    @POST("paymentMethods/addEpay")
    fun addEpay(
        @Body paymentCreateCardRequest: PaymentCreateCardRequest,
        @Query("meteringPointId") meteringPointId: String
    ): Completable

    /**
     * No body is sent; the metering point query is the whole request payload.
     */
    @POST("paymentMethods/addFIK")
    fun addFIK(
        @Query("meteringPointId") meteringPointId: String
    ): Completable

    /**
     * With encoded = true, returnUri is placed in the URL exactly as passed, so the caller must
     * percent-encode it first. An unencoded '&' inside it would split it into a separate query
     * parameter.
     */
    @POST("paymentMethods/addMP")
    fun addMobilePay(
        @Query("meteringPointId") meteringPointId: String,
        @Query(value = "returnUri", encoded = true) returnUri: String
    ): Observable<MobilePayResponse>

    @POST("push/fetch-and-store-push-data")
    fun fetchAndStorePushData(@Body request: FetchAndStorePushDataRequest): Completable

    @GET("app-settings")
    fun getAppReviewEnabled(@Query("address_id") addressId: String): Observable<AppReviewEnabledResponse>

    @GET("profile/appSettingsPage")
    fun getAppSettingsPage(): Observable<AppSettingsResponse>

    @GET("widgets/cheapest-period")
    fun getCheapestPeriodWidget(@Query("address_id") addressId: String): Observable<CheapestPeriodWidgetResponse>

    @GET("co2/main")
    fun getCo2MainPage(): Single<Co2MainPageResponse>

    /**
     * The defaulted parameters come before the required startHour. A Kotlin caller who skips them
     * must name it, e.g. getCo2ReceiptPage(startHour = 14), which sends
     * saved_co2=0.0&energy_usage_id=0&start_hour=14.
     */
    @GET("co2/receiptPage")
    fun getCo2ReceiptPage(
        @Query("saved_co2") savedCo2String: Double = 0.0,
        @Query("energy_usage_id") energyUsageId: Int = 0,
        @Query("start_hour") startHour: Int
    ): Single<Co2ReceiptPageResponse>

    @GET("consumptionPage/{deliveryId}/{resoulution}/{start}/{end}")
    fun getConsumption(
        @Path("deliveryId") deliveryId: String,
        @Path("resoulution") resoulution: String,
        @Path("start") start: String,
        @Path("end") end: String
    ): Observable<ConsumptionResponse>

    /**
     * Same route as getConsumption without the start and end segments, for a first load that has
     * no chosen range.
     */
    @GET("consumptionPage/{deliveryId}/{resoulution}")
    fun getConsumptionInit(
        @Path("deliveryId") deliveryId: String,
        @Path("resoulution") resoulution: String
    ): Observable<ConsumptionResponse>

    /**
     * This method and getContentPageIdentifier share one path and differ only in which query key,
     * id or identifier, they send.
     */
    @GET("contentPage")
    fun getContentPageId(@Query("id") contentId: Int): Observable<ContentPageResponse>

    @GET("contentPage")
    fun getContentPageIdentifier(@Query("identifier") contentId: String): Observable<ContentPageResponse>

    /**
     * A list query repeats the key for each non-null item, e.g. ["a","b"] becomes
     * meteringPointIds=a&meteringPointIds=b. An empty list sends no parameter at all.
     */
    @GET("productAgreements")
    fun getContractPage(@Query("meteringPointIds") meteringPointIds: List<String>): Observable<ContractPageResponse>

    /**
     * Only Kotlin callers can omit regionCode; it then defaults to "DK-DK1". Unlike
     * getEnergyDistributionPage, this returns a Single, which emits one value or one error.
     */
    @GET("energyDistribution")
    fun getEnergyDistribution(
        @Query("region_code") regionCode: String = "DK-DK1",
        @Query("address_id") addressId: String
    ): Single<EnergyDistributionResponse>

    @GET("energyDistribution")
    fun getEnergyDistributionPage(
        @Query("region_code") regionCode: String,
        @Query("address_id") addressId: String
    ): Observable<EnergyDistributionResponse>

    @GET("deliverySelector")
    fun getDeliverySelector(): Observable<List<GetDeliverySelectorResponse>>

    /**
     * Both tokens are sent as given in explicit headers, so any scheme prefix must already be in
     * the string. The Response wrapper lets the caller check the status rather than get an error.
     */
    @GET("deliverySelector")
    fun getDeliverySelectorUnauthenticated(
        @Header("Authorization") accessToken: String,
        @Header("IdToken") idToken: String
    ): Observable<Response<List<GetDeliverySelectorResponse>>>

    @GET("login/forgotPasswordEnterCodePage")
    fun getForgotPasswordCodePage(): Observable<ForgotPasswordCodeResponse>

    /**
     * With no argument, page_type=emailVerificationAndChangePassword is sent.
     */
    @GET("login/forgotPasswordPage")
    fun getForgotPasswordPage(@Query("page_type") pageType: String = "emailVerificationAndChangePassword"): Observable<ForgotPasswordResponse>

    @GET("login/updatePasswordAndLoginPage")
    fun getForgotPasswordSetPasswordPage(): Observable<ForgotPasswordSetPasswordResponse>

    /**
     * A null addressId drops the addressId parameter from the URL rather than sending an empty
     * value.
     */
    @GET("form")
    fun getForm(
        @Query("id") formId: String,
        @Query("addressId") addressId: String?
    ): Single<FormResponse>

    @GET("front")
    fun getFrontPage(
        @Query("address_id") addressId: String,
        @Query("push_state") pushState: String
    ): Observable<FrontPageResponse>

    @GET("consumption/table/{deliveryId}")
    fun getGasTable(@Path("deliveryId") deliveryId: String): Observable<GasTableResponse>

    @GET("helpPage")
    fun getHelpPage(): Observable<HelpPageResponse>

    @GET("login/loginMethodPage")
    fun getLoginMethodPage(): Observable<LoginMethodPageResponse>

    @GET("login/loginPage")
    fun getLoginPage(): Observable<LoginPageResponse>

    @GET("news/dialogs")
    fun getMarketingDialogs(@Query("address_id") addressId: String): Observable<List<MarketingDialog>>

    @GET("billing")
    fun getNewPaymentPage(@Query("meteringPointIds") meteringPointIds: List<String>): Observable<BillingResponse>

    @GET("profile/changePasswordPage")
    fun getPasswordPage(): Observable<PasswordPageResponse>

    /**
     * With no argument, page_type=oneTimeLogin is sent.
     */
    @GET("login/passwordSendPage")
    fun getPasswordSentPage(@Query("page_type") pageType: String = "oneTimeLogin"): Observable<PasswordSentPageResponse>

    /**
     * The whole string fills one path segment, encoded, whatever it contains.
     */
    @GET("paymentMethods/{meteringPointsIds}")
    fun getPaymentMethodPage(@Path("meteringPointsIds") meteringPointIds: String): Observable<PaymentMethodResponse>

    @GET("invoice/{invoiceId}/pdf")
    fun getPdf(@Path("invoiceId") invoiceId: String): Observable<InvoicePdf>

    @GET("profile/personalInformationPage")
    fun getPersonalInformationPage(
        @Query("meteringPointIds") addressId: String
    ): Observable<PersonalInformationPageResponse>

    /**
     * A null start or end leaves out start_date or end_date. With both null, the request matches
     * getPricePageInit with the same aggregation and forecast flag.
     */
    @GET("v2/prices/{deliveryId}")
    fun getPricePage(
        @Path("deliveryId") deliveryId: String,
        @Query("start_date") start: String?,
        @Query("end_date") end: String?,
        @Query("aggregation") aggregation: String,
        @Query("include_forecast") isIncludeForecast: Boolean = true
    ): Observable<PricePageResponse>

    @GET("v2/prices/{deliveryId}")
    fun getPricePageInit(
        @Path("deliveryId") deliveryId: String,
        @Query("aggregation") aggregation: String,
        @Query("include_forecast") isIncludeForecast: Boolean = true
    ): Observable<PricePageResponse>

    @GET("profile")
    fun getProfile(): Observable<ProfileResponse>

    @GET("profile/profileMenuPage")
    fun getProfilePage(): Observable<ProfilePageResponse>

    @GET("public-holidays")
    fun getPublicHolidays(): Single<PublicHolidaysResponse>

    @GET("push/dialog")
    fun getPushDialog(): Observable<PushDialogResponse>

    @GET("push/settings")
    fun getPushSettings(@Query("address_id") addressId: String): Observable<PushSettingsResponse>

    @GET("co2/suggestedPeriodsPage")
    fun getSuggestedPeriodsPage(): Single<SuggestedPeriodsPageResponse>

    /**
     * Failed logins arrive as a Response with a non-2xx code instead of an onError, so the caller
     * must check isSuccessful.
     */
    @POST("login")
    fun loginWithPassword(@Body request: LoginRequestPassword): Observable<Response<AdaptLoginResponse>>

    @POST("one-time-login")
    fun oneTimeLogin(@Body oneTimeLoginRequest: OneTimeLoginRequest): Observable<OneTimeLoginResponse>

    /**
     * Completes on any 2xx reply and errors on a non-2xx reply or a network failure.
     */
    @GET("ping")
    fun getApiStatus(): Completable

    /**
     * Observable form of the refresh, wrapped in Response so the caller can see the status.
     */
    @POST("refreshToken")
    fun refreshToken(@Body refreshTokenRequest: RefreshTokenRequest): Observable<Response<AdaptLoginResponse>>

    /**
     * Same endpoint and body as refreshToken, but returns a Call that can be run blocking with
     * execute() off the Rx chain.
     */
    @POST("refreshToken")
    fun refreshTokenSync(@Body refreshTokenRequest: RefreshTokenRequest): Call<AdaptLoginResponse>

    @POST("device-information")
    fun setDeviceInformation(@Body deviceInformationRequest: DeviceInformationRequest): Completable

    @POST("form")
    fun submitForm(@Body formBody: FormBody): Completable

    /**
     * Sends the same body type as RestServiceAdaptCombined.updateProfileInformation, but as a
     * PATCH to a different path.
     */
    @PATCH("onboarding")
    fun updateOnboarding(@Body request: UpdateProfileInformationBody): Completable

    @PATCH("profile")
    fun updateProfile(@Body request: UpdateProfileRequest): Completable

    /**
     * Unlike the GET of the same path, no address_id query is sent; only the body goes out.
     */
    @POST("push/settings")
    fun updatePushSettings(@Body body: UpdatePushSettings): Completable
}
