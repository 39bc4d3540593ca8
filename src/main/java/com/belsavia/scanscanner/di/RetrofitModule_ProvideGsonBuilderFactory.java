/*
 * Hands Dagger the Gson built by RetrofitModule. get() and the static provideGsonBuilder() call
 * the module's provider on every request and reject a null result, and create() returns one shared
 * factory.
 */
package com.belsavia.scanscanner.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields the Gson that the Retrofit converter uses.
 */
public final class RetrofitModule_ProvideGsonBuilderFactory implements Factory<Gson> {

    private static final RetrofitModule_ProvideGsonBuilderFactory INSTANCE = new RetrofitModule_ProvideGsonBuilderFactory();

    public static RetrofitModule_ProvideGsonBuilderFactory create() {
        return INSTANCE;
    }

    public static Gson provideGsonBuilder() {
        // checkNotNull throws a NullPointerException carrying this message when the module returns
        // null.
        return Preconditions.checkNotNull(
                RetrofitModule.INSTANCE.provideGsonBuilder(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public Gson get() {
        return provideGsonBuilder();
    }

}
