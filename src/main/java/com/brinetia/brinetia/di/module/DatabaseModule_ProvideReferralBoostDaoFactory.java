package com.brinetia.brinetia.di.module;

import com.brinetia.brinetia.database.AppDatabase;
import com.brinetia.brinetia.database.dao.bonus.ReferralBoostDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gets a ReferralBoostDao from an AppDatabase fetched through databaseProvider on each call.
 */
public final class DatabaseModule_ProvideReferralBoostDaoFactory implements Factory<ReferralBoostDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideReferralBoostDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DatabaseModule_ProvideReferralBoostDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideReferralBoostDaoFactory(module, databaseProvider);
  }

  public static ReferralBoostDao provideReferralBoostDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideReferralBoostDao(database));
  }

  @Override
  public ReferralBoostDao get() {
    return provideReferralBoostDao(module, databaseProvider.get());
  }
}
