/*
 * Dagger factory for AppDatabase: get takes a Context from appProvider and delegates to
 * Database.INSTANCE.provideYourDatabase, so each call runs that module method again.
 */
package com.peldatec.languageslist.database;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Database_ProvideYourDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> appProvider;

  public Database_ProvideYourDatabaseFactory(Provider<Context> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public AppDatabase get() {
    return provideYourDatabase(appProvider.get());
  }

  public static Database_ProvideYourDatabaseFactory create(Provider<Context> appProvider) {
    return new Database_ProvideYourDatabaseFactory(appProvider);
  }

  public static AppDatabase provideYourDatabase(Context app) {
    // Fails fast with a NullPointerException if the module method returns null.
    return Preconditions.checkNotNull(Database.INSTANCE.provideYourDatabase(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
