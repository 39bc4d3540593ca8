/*
 * Builds SubscriptionBannerViewModel for Hilt's ViewModel factory. It combines injected
 * dependencies with the SavedStateHandle supplied at creation. Providers are stored instead of
 * values, so each create call resolves the billing repository and the string resource provider
 * anew.
 */
package com.belsavia.scanscanner.activities.banner;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.belsavia.scanscanner.billing.BillingRepository;
import com.belsavia.scanscanner.utils.StringResourceProvider;

import javax.inject.Inject;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class SubscriptionBannerViewModel_AssistedFactory implements ViewModelAssistedFactory<SubscriptionBannerViewModel> {
  private final Provider<BillingRepository> billingRepository;

  private final Provider<StringResourceProvider> stringResourceProvider;

  @Inject
  SubscriptionBannerViewModel_AssistedFactory(Provider<BillingRepository> billingRepository,
      Provider<StringResourceProvider> stringResourceProvider) {
    this.billingRepository = billingRepository;
    this.stringResourceProvider = stringResourceProvider;
  }

  @Override
  public SubscriptionBannerViewModel create(SavedStateHandle handle) {
    // The handle is passed through to the ViewModel. The Ccpa factory, by contrast, builds its
    // ViewModel without it.
    return new SubscriptionBannerViewModel(billingRepository.get(), stringResourceProvider.get(), handle);
  }
}
