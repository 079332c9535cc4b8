/*
 * Supplies a DialogDao by passing an AppDatabase from databaseProvider to
 * DatabaseModule.provideDialogDao. get() fetches the database and delegates to the static
 * provideDialogDao, which callers that already hold a database can use directly. Nothing is cached
 * here.
 */
package com.brinetia.brinetia.di.module;

import com.brinetia.brinetia.database.AppDatabase;
import com.brinetia.brinetia.database.dao.dialog.DialogDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDialogDaoFactory implements Factory<DialogDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideDialogDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DatabaseModule_ProvideDialogDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideDialogDaoFactory(module, databaseProvider);
  }

  public static DialogDao provideDialogDao(DatabaseModule instance, AppDatabase database) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideDialogDao(database));
  }

  @Override
  public DialogDao get() {
    // The DAO is built from whatever AppDatabase databaseProvider returns on this call; whether
    // that is one shared database is decided by the provider.
    return provideDialogDao(module, databaseProvider.get());
  }
}
