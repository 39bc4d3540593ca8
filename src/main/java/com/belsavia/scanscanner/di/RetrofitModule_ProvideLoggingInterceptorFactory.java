/*
 * Hands Dagger the logging interceptor from RetrofitModule. create() returns one shared factory,
 * and get() goes through the static provideLoggingInterceptor(), which calls the module's provider
 * and throws on a null result.
 */
package com.belsavia.scanscanner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Yields the logging interceptor that provideClient adds to the OkHttp builder.
 */
public final class RetrofitModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {

    /**
     * The factory has no dependencies or state, so a single instance serves every binding.
     */
    private static final RetrofitModule_ProvideLoggingInterceptorFactory INSTANCE = new RetrofitModule_ProvideLoggingInterceptorFactory();

    public static RetrofitModule_ProvideLoggingInterceptorFactory create() {
        return INSTANCE;
    }

    public static HttpLoggingInterceptor provideLoggingInterceptor() {
        return Preconditions.checkNotNull(
                RetrofitModule.INSTANCE.provideLoggingInterceptor(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public HttpLoggingInterceptor get() {
        // Nothing is cached here, so each call reaches the module again.
        return provideLoggingInterceptor();
    }

}
