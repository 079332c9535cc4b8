package com.brinetia.brinetia.di.module;

import com.brinetia.brinetia.database.AppDatabase;
import com.brinetia.brinetia.database.dao.bonus.WelcomeBonusDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gets a WelcomeBonusDao from an AppDatabase fetched through databaseProvider on each call.
 */
public final class DatabaseModule_ProvideWelcomeBonusDaoFactory implements Factory<WelcomeBonusDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideWelcomeBonusDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DatabaseModule_ProvideWelcomeBonusDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideWelcomeBonusDaoFactory(module, databaseProvider);
  }

  public static WelcomeBonusDao provideWelcomeBonusDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideWelcomeBonusDao(database));
  }

  @Override
  public WelcomeBonusDao get() {
    return provideWelcomeBonusDao(module, databaseProvider.get());
  }
}
