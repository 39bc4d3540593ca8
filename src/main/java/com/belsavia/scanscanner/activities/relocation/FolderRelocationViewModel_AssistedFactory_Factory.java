/*
 * Dagger factory for FolderRelocationViewModel_AssistedFactory. The static create holds the
 * FolderRelocationRepository provider, and every get routes it through newInstance to the assisted
 * factory's package-private constructor.
 */
package com.belsavia.scanscanner.activities.relocation;

import com.belsavia.scanscanner.utils.dbutils.FolderRelocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderRelocationViewModel_AssistedFactory_Factory implements Factory<FolderRelocationViewModel_AssistedFactory> {
  private final Provider<FolderRelocationRepository> folderRelocationRepositoryProvider;

  public FolderRelocationViewModel_AssistedFactory_Factory(
      Provider<FolderRelocationRepository> folderRelocationRepositoryProvider) {
    this.folderRelocationRepositoryProvider = folderRelocationRepositoryProvider;
  }

  @Override
  public FolderRelocationViewModel_AssistedFactory get() {
    // The provider is passed as is, so the repository is fetched once per view model rather than
    // once when this factory runs. Each get also yields a separate assisted factory that wraps the
    // same provider.
    return newInstance(folderRelocationRepositoryProvider);
  }

  public static FolderRelocationViewModel_AssistedFactory_Factory create(
      Provider<FolderRelocationRepository> folderRelocationRepositoryProvider) {
    return new FolderRelocationViewModel_AssistedFactory_Factory(folderRelocationRepositoryProvider);
  }

  public static FolderRelocationViewModel_AssistedFactory newInstance(
      Provider<FolderRelocationRepository> folderRelocationRepositoryProvider) {
    return new FolderRelocationViewModel_AssistedFactory(folderRelocationRepositoryProvider);
  }
}
