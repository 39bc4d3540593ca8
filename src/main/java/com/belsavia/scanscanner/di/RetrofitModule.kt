/*
 * Builds the networking stack for the backend APIs. A logging interceptor feeds an
 * OkHttpClient.Builder with fixed timeouts. That builder and a default Gson feed one shared
 * Retrofit.Builder, from which each API provider builds its own Retrofit. Every provider is a
 * singleton, so the interceptor, client builder and Retrofit builder are each created once per
 * component.
 */
package com.belsavia.scanscanner.di

import com.belsavia.scanscanner.ads.zonetype.backend.api.UserAdsZoneTypeApi
import com.belsavia.scanscanner.billing.backend.api.BillingApi
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object RetrofitModule {

    @Provides
    @Singleton
    fun provideBillingApi(retrofit: Retrofit.Builder): BillingApi{
        // Calling build() here makes a separate Retrofit instance for each API, all sharing the
        // one client built in provideRetrofit.
        return retrofit
            .build()
            .create(BillingApi::class.java)
    }

    @Provides
    @Singleton
    fun provideLoggingInterceptor(
    ): HttpLoggingInterceptor {
        return HttpLoggingInterceptor()
    }

    /**
     * setLevel changes the shared interceptor in place and returns it. NONE keeps request and
     * response data out of the log.
     */
    @Provides
    @Singleton
    fun provideClient(
        interceptor: HttpLoggingInterceptor,
    ): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(40L, TimeUnit.SECONDS)
            .addInterceptor(interceptor.setLevel(HttpLoggingInterceptor.Level.NONE))
    }


    @Singleton
    @Provides
    fun provideGsonBuilder(): Gson {
        return GsonBuilder()
            .create()
    }

    @Singleton
    @Provides
    fun provideRetrofit(gson: Gson, httpClient: OkHttpClient.Builder): Retrofit.Builder {
        // The base URL comes from the scanner.backend.url system property and falls back to a
        // fixed default; Retrofit rejects a base URL whose path lacks a trailing slash.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("scanner.backend.url", "https://subs.backend.example/"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(httpClient.build())
    }

    @Provides
    @Singleton
    fun provideUserAdsZoneType(retrofit: Retrofit.Builder): UserAdsZoneTypeApi {
        return retrofit
            .build()
            .create(UserAdsZoneTypeApi::class.java)
    }

}
