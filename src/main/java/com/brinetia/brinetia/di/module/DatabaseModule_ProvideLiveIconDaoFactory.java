package com.brinetia.brinetia.di.module;

import com.brinetia.brinetia.database.AppDatabase;
import com.brinetia.brinetia.database.dao.liveops.LiveIconDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gets a LiveIconDao from an AppDatabase fetched through databaseProvider on each call.
 */
public final class DatabaseModule_ProvideLiveIconDaoFactory implements Factory<LiveIconDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideLiveIconDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DatabaseModule_ProvideLiveIconDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideLiveIconDaoFactory(module, databaseProvider);
  }

  public static LiveIconDao provideLiveIconDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideLiveIconDao(database));
  }

  @Override
  public LiveIconDao get() {
    return provideLiveIconDao(module, databaseProvider.get());
  }
}
