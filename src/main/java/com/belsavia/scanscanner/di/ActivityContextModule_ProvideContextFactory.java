/*
 * Supplies a Context to Dagger by reading one from an injected provider and passing it through
 * ActivityContextModule's provideContext, whose result must not be null.
 */
package com.belsavia.scanscanner.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityContextModule_ProvideContextFactory implements Factory<Context> {

    private final Provider<Context> contextProvider;

    public ActivityContextModule_ProvideContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ActivityContextModule_ProvideContextFactory create(Provider<Context> contextProvider) {
        return new ActivityContextModule_ProvideContextFactory(contextProvider);
    }

    public static Context provideContext(Context context) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // method returns null, so get never hands out null.
        return Preconditions.checkNotNull(
                ActivityContextModule.INSTANCE.provideContext(context),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public Context get() {
        // contextProvider.get() runs on every call to get, and this factory keeps no stored value
        // between calls.
        return provideContext(contextProvider.get());
    }

}
