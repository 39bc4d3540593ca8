/*
 * Dagger factory for SignInHandler, which needs a Context, a SignInCache and a BillingRepository.
 * get asks each of the three providers on every call and passes the results to newInstance, which
 * calls the constructor. Nothing is cached here, so each call yields a fresh handler. Whether the
 * cache or repository are shared depends on what their providers return.
 */
package com.belsavia.scanscanner.signin;

import android.content.Context;

import com.belsavia.scanscanner.billing.BillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInHandler_Factory implements Factory<SignInHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<SignInCache> signInCacheProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  public SignInHandler_Factory(
      Provider<Context> contextProvider,
      Provider<SignInCache> signInCacheProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.signInCacheProvider = signInCacheProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public SignInHandler get() {
    // The providers are asked in constructor argument order: context, cache, then billing
    // repository.
    return newInstance(
        contextProvider.get(), signInCacheProvider.get(), billingRepositoryProvider.get());
  }

  public static SignInHandler_Factory create(
      Provider<Context> contextProvider,
      Provider<SignInCache> signInCacheProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    return new SignInHandler_Factory(
        contextProvider, signInCacheProvider, billingRepositoryProvider);
  }

  public static SignInHandler newInstance(
      Context context, SignInCache signInCache, BillingRepository billingRepository) {
    return new SignInHandler(context, signInCache, billingRepository);
  }
}
