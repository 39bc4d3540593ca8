/*
 * Dagger factory that builds a DatabaseUtils from a LanguageInfoDAO and a Context. get pulls one
 * value from each provider and passes them to newInstance, so each call to get constructs a new
 * DatabaseUtils. create and newInstance are static entry points that let callers skip constructing
 * the factory by hand.
 */
package com.peldatec.languageslist.database;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseUtils_Factory implements Factory<DatabaseUtils> {
  private final Provider<LanguageInfoDAO> languageInfoDAOProvider;

  private final Provider<Context> contextProvider;

  public DatabaseUtils_Factory(Provider<LanguageInfoDAO> languageInfoDAOProvider,
      Provider<Context> contextProvider) {
    this.languageInfoDAOProvider = languageInfoDAOProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseUtils get() {
    // Providers are queried in constructor order: the DAO first, then the Context.
    return newInstance(languageInfoDAOProvider.get(), contextProvider.get());
  }

  public static DatabaseUtils_Factory create(Provider<LanguageInfoDAO> languageInfoDAOProvider,
      Provider<Context> contextProvider) {
    return new DatabaseUtils_Factory(languageInfoDAOProvider, contextProvider);
  }

  public static DatabaseUtils newInstance(LanguageInfoDAO languageInfoDAO, Context context) {
    return new DatabaseUtils(languageInfoDAO, context);
  }
}
