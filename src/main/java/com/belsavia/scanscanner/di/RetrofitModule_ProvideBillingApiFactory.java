/*
 * Builds the BillingApi for Dagger: get takes a Retrofit.Builder from its provider and hands it to
 * RetrofitModule's provideBillingApi, throwing at once if that returns null.
 */
package com.belsavia.scanscanner.di;

import com.belsavia.scanscanner.billing.backend.api.BillingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideBillingApiFactory
        implements Factory<BillingApi> {

    private final Provider<Retrofit.Builder> retrofitProvider;

    public RetrofitModule_ProvideBillingApiFactory(Provider<Retrofit.Builder> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static RetrofitModule_ProvideBillingApiFactory create(Provider<Retrofit.Builder> retrofitProvider) {
        return new RetrofitModule_ProvideBillingApiFactory(retrofitProvider);
    }

    public static BillingApi provideBillingApi(Retrofit.Builder retrofit) {
        // checkNotNull throws a NullPointerException with the message below when the module
        // returns null, so the binding never yields null.
        return Preconditions.checkNotNull(
                RetrofitModule.INSTANCE.provideBillingApi(retrofit),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public BillingApi get() {
        // Each call fetches the builder again and runs the module method again, because no result
        // is stored here.
        return provideBillingApi(retrofitProvider.get());
    }

}
