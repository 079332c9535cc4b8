package com.brinetia.brinetia.di.module;

import com.brinetia.brinetia.database.AppDatabase;
import com.brinetia.brinetia.database.dao.fraud.PhoneDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gets a PhoneDao from an AppDatabase fetched through databaseProvider on each call.
 */
public final class DatabaseModule_ProvidePhoneDaoFactory implements Factory<PhoneDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvidePhoneDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DatabaseModule_ProvidePhoneDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvidePhoneDaoFactory(module, databaseProvider);
  }

  public static PhoneDao providePhoneDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providePhoneDao(database));
  }

  @Override
  public PhoneDao get() {
    return providePhoneDao(module, databaseProvider.get());
  }
}
