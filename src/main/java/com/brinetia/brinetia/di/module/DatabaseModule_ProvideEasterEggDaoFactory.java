/*
 * Supplies an EasterEggDao by calling DatabaseModule.provideEasterEggDao with an AppDatabase taken
 * from databaseProvider. get() obtains the database and forwards it, with the module, to the
 * static provideEasterEggDao, which is also callable directly. The factory stores no DAO between
 * calls.
 */
package com.brinetia.brinetia.di.module;

import com.brinetia.brinetia.database.AppDatabase;
import com.brinetia.brinetia.database.dao.liveops.EasterEggDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideEasterEggDaoFactory implements Factory<EasterEggDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideEasterEggDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DatabaseModule_ProvideEasterEggDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideEasterEggDaoFactory(module, databaseProvider);
  }

  public static EasterEggDao provideEasterEggDao(DatabaseModule instance, AppDatabase database) {
    // A null DAO from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEasterEggDao(database));
  }

  @Override
  public EasterEggDao get() {
    // The database is requested from databaseProvider on every get(), so the DAO comes from
    // whichever AppDatabase that provider currently hands out.
    return provideEasterEggDao(module, databaseProvider.get());
  }
}
