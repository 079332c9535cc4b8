package com.brinetia.brinetia.di.module;

import com.brinetia.brinetia.database.AppDatabase;
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gets a MixlistDao from an AppDatabase fetched through databaseProvider on each call.
 */
public final class DatabaseModule_ProvideMixlistDaoFactory implements Factory<MixlistDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideMixlistDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DatabaseModule_ProvideMixlistDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideMixlistDaoFactory(module, databaseProvider);
  }

  public static MixlistDao provideMixlistDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideMixlistDao(database));
  }

  @Override
  public MixlistDao get() {
    return provideMixlistDao(module, databaseProvider.get());
  }
}
