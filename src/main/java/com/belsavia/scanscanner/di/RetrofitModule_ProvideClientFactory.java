/*
 * Produces an OkHttpClient.Builder for Dagger by pulling an HttpLoggingInterceptor from its
 * provider and passing it to RetrofitModule's provideClient, and it refuses a null result.
 */
package com.belsavia.scanscanner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitModule_ProvideClientFactory
        implements Factory<OkHttpClient.Builder> {

    private final Provider<HttpLoggingInterceptor> interceptorProvider;

    public RetrofitModule_ProvideClientFactory(Provider<HttpLoggingInterceptor> interceptorProvider) {
        this.interceptorProvider = interceptorProvider;
    }

    public static RetrofitModule_ProvideClientFactory create(Provider<HttpLoggingInterceptor> interceptorProvider) {
        return new RetrofitModule_ProvideClientFactory(interceptorProvider);
    }

    /**
     * This static entry point runs the module method with an interceptor passed in directly,
     * without needing a factory instance or a provider.
     */
    public static OkHttpClient.Builder provideClient(HttpLoggingInterceptor interceptor) {
        return Preconditions.checkNotNull(
                RetrofitModule.INSTANCE.provideClient(interceptor),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public OkHttpClient.Builder get() {
        // The interceptor provider is resolved on each call, so that provider's own scoping
        // decides whether interceptors are shared.
        return provideClient(interceptorProvider.get());
    }

}
