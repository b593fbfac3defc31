/*
 * Builds the app's HTTP stack once, when the object is first accessed. It creates one Gson with
 * custom price, date and enum handling, one OkHttpClient and three Retrofit instances, and exposes
 * a service interface for each. All three share that client, so every request passes through the
 * same interceptors and 60-second timeouts.
 */
package com.zaldeto.zaldeto.network

import com.zaldeto.zaldeto.BuildConfig
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.model.PriceResponse
import com.zaldeto.zaldeto.util.EnumTypeAdapter
import com.google.gson.GsonBuilder

import java.util.Date
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ConnectionManager {
    private var client: OkHttpClient
    var retrofitAdapt: Retrofit
    var retrofitDawa: Retrofit
    var retrofitAdaptCombined: Retrofit
    internal var restServiceAdapt: RestServiceAdapt
    internal var restServiceAdaptCombined: RestServiceAdaptCombined
    internal var restServiceDawa: RestServiceDawa

    init {
        val loggingInterceptor = HttpLoggingInterceptor()
        // Level NONE makes this interceptor pass traffic through without logging anything.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        val gson = GsonBuilder()
            .registerTypeAdapter(PriceResponse::class.java, PriceDeserializer())
            .registerTypeAdapter(Date::class.java, DateDeserializer())
            .registerTypeHierarchyAdapter(Enum::class.java, EnumTypeAdapter { e ->
                LogManager.log("Error on: onEnumParserError", e)
            }).create()

        client = OkHttpClient.Builder()
            .addNetworkInterceptor {
                val request = it.request().newBuilder().header("X-Customer-Ip", "203.0.113.10").build()
                it.proceed(request)
            }
            .addInterceptor(RefreshTokenInterceptor())
            .addInterceptor(AuthTokenInterceptor())
            .addInterceptor(loggingInterceptor)
            .callTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()

        retrofitAdapt = Retrofit.Builder()
            .baseUrl(System.getProperty("zaldeto.backend.url")?.plus("api/") ?: BuildConfig.BASE_URL_ADAPT_SERVICE)
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        retrofitDawa = Retrofit.Builder()
            .baseUrl(System.getProperty("zaldeto.dawa.url") ?: BuildConfig.BASE_URL_DAWA)
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        retrofitAdaptCombined = Retrofit.Builder()
            .baseUrl(System.getProperty("zaldeto.backend.url")?.plus("service/app/") ?: BuildConfig.BASE_URL_ADAPT_COMBINED_SERVICE)
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        restServiceAdapt = retrofitAdapt.create(RestServiceAdapt::class.java)
        restServiceAdaptCombined = retrofitAdaptCombined.create(RestServiceAdaptCombined::class.java)
        restServiceDawa = retrofitDawa.create(RestServiceDawa::class.java)
    }
}
