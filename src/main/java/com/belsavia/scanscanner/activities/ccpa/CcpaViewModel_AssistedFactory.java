/*
 * Builds CcpaViewModel for Hilt's ViewModel factory. Each create call resolves the ads repository
 * provider anew and constructs the ViewModel from that repository alone.
 */
package com.belsavia.scanscanner.activities.ccpa;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.belsavia.scanscanner.ads.AdsRepository;

import javax.inject.Inject;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class CcpaViewModel_AssistedFactory implements ViewModelAssistedFactory<CcpaViewModel> {
  private final Provider<AdsRepository> adsRepository;

  @Inject
  CcpaViewModel_AssistedFactory(Provider<AdsRepository> adsRepository) {
    this.adsRepository = adsRepository;
  }

  @Override
  public CcpaViewModel create(SavedStateHandle handle) {
    return new CcpaViewModel(adsRepository.get());
  }
}
