/*
 * Supplies UserAdsZoneTypeApi to Dagger: get takes a Retrofit.Builder from its provider and gives
 * it to RetrofitModule's provideUserAdsZoneType, and it rejects a null return.
 */
package com.belsavia.scanscanner.di;

import com.belsavia.scanscanner.ads.zonetype.backend.api.UserAdsZoneTypeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideUserAdsZoneTypeFactory
        implements Factory<UserAdsZoneTypeApi> {

    /**
     * The builder is read from this provider once per get, not at construction, so creating the
     * factory does not build a Retrofit.Builder.
     */
    private final Provider<Retrofit.Builder> retrofitProvider;

    public RetrofitModule_ProvideUserAdsZoneTypeFactory(Provider<Retrofit.Builder> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static RetrofitModule_ProvideUserAdsZoneTypeFactory create(Provider<Retrofit.Builder> retrofitProvider) {
        return new RetrofitModule_ProvideUserAdsZoneTypeFactory(retrofitProvider);
    }

    public static UserAdsZoneTypeApi provideUserAdsZoneType(Retrofit.Builder retrofit) {
        // A null from the module method raises a NullPointerException carrying this message
        // instead of being returned.
        return Preconditions.checkNotNull(
                RetrofitModule.INSTANCE.provideUserAdsZoneType(retrofit),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public UserAdsZoneTypeApi get() {
        return provideUserAdsZoneType(retrofitProvider.get());
    }

}
