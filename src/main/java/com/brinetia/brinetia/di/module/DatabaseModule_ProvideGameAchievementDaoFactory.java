/*
 * Supplies a GameAchievementDao through DatabaseModule.provideGameAchievementDao, fed with an
 * AppDatabase from databaseProvider. get() fetches the database and delegates to the static
 * provideGameAchievementDao, which code already holding a module and a database can call directly.
 * No DAO is cached in this class, so every get() reaches the module again.
 */
package com.brinetia.brinetia.di.module;

import com.brinetia.brinetia.database.AppDatabase;
import com.brinetia.brinetia.database.dao.achievement.GameAchievementDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideGameAchievementDaoFactory implements Factory<GameAchievementDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideGameAchievementDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DatabaseModule_ProvideGameAchievementDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideGameAchievementDaoFactory(module, databaseProvider);
  }

  public static GameAchievementDao provideGameAchievementDao(DatabaseModule instance,
      AppDatabase database) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null for the
    // DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideGameAchievementDao(database));
  }

  @Override
  public GameAchievementDao get() {
    // The database comes from databaseProvider on each call, so the DAO is tied to whichever
    // AppDatabase that provider returns.
    return provideGameAchievementDao(module, databaseProvider.get());
  }
}
