/*
 * Dagger factory for LanguageInfoDAO: get fetches the AppDatabase from its provider and asks
 * Database.INSTANCE.provideYourDao to produce the DAO from it.
 */
package com.peldatec.languageslist.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Database_ProvideYourDaoFactory implements Factory<LanguageInfoDAO> {
  private final Provider<AppDatabase> dbProvider;

  public Database_ProvideYourDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public LanguageInfoDAO get() {
    return provideYourDao(dbProvider.get());
  }

  public static Database_ProvideYourDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new Database_ProvideYourDaoFactory(dbProvider);
  }

  public static LanguageInfoDAO provideYourDao(AppDatabase db) {
    // A null DAO from the module method throws here with this message instead of being injected.
    return Preconditions.checkNotNull(Database.INSTANCE.provideYourDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
