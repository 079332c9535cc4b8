/*
 * Supplies a GameDao by passing an AppDatabase from databaseProvider to
 * DatabaseModule.provideGameDao. get() obtains the database and delegates to the static
 * provideGameDao, which may also be called directly with a module and a database. The factory
 * keeps no DAO between calls.
 */
package com.brinetia.brinetia.di.module;

import com.brinetia.brinetia.database.AppDatabase;
import com.brinetia.brinetia.mixlistCompose.dataSource.GameDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideGameDaoFactory implements Factory<GameDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideGameDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DatabaseModule_ProvideGameDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideGameDaoFactory(module, databaseProvider);
  }

  public static GameDao provideGameDao(DatabaseModule instance, AppDatabase database) {
    // A null from the module is rejected by checkNotNullFromProvides with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGameDao(database));
  }

  @Override
  public GameDao get() {
    // databaseProvider is asked again on every get(), so the DAO is built from whatever database
    // that provider returns at that moment.
    return provideGameDao(module, databaseProvider.get());
  }
}
