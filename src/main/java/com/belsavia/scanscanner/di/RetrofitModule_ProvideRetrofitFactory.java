/*
 * Builds the Retrofit.Builder binding for Dagger: get resolves a Gson and an OkHttpClient.Builder
 * from two providers and passes both to RetrofitModule's provideRetrofit, which must not return
 * null. Retrofit.Builder is also the type that the BillingApi and UserAdsZoneTypeApi factories
 * take from their providers.
 */
package com.belsavia.scanscanner.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitFactory
        implements Factory<Retrofit.Builder> {

    private final Provider<Gson> gsonProvider;
    private final Provider<OkHttpClient.Builder> httpClientProvider;

    public RetrofitModule_ProvideRetrofitFactory(Provider<Gson> gsonProvider,
                                                 Provider<OkHttpClient.Builder> httpClientProvider) {
        this.gsonProvider = gsonProvider;
        this.httpClientProvider = httpClientProvider;
    }

    public static RetrofitModule_ProvideRetrofitFactory create(Provider<Gson> gsonProvider, Provider<OkHttpClient.Builder> httpClientProvider) {
        return new RetrofitModule_ProvideRetrofitFactory(gsonProvider, httpClientProvider);
    }

    /**
     * The arguments follow the module method's order, Gson first and then the client builder, and
     * create and the constructor use the same order.
     */
    public static Retrofit.Builder provideRetrofit(Gson gson, OkHttpClient.Builder client) {
        return Preconditions.checkNotNull(
                RetrofitModule.INSTANCE.provideRetrofit(gson, client),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public Retrofit.Builder get() {
        // Both providers are called on every get, Gson before the client builder, and nothing is
        // stored between calls.
        return provideRetrofit(gsonProvider.get(), httpClientProvider.get());
    }

}
