package com.brinetia.brinetia.di.module;

import com.brinetia.brinetia.api.repository.dialog.DialogRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides a DialogRepository from RepositoryModule.provideDialogRepository.
 */
public final class RepositoryModule_ProvideDialogRepositoryFactory implements Factory<DialogRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideDialogRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  public static RepositoryModule_ProvideDialogRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideDialogRepositoryFactory(module);
  }

  public static DialogRepository provideDialogRepository(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialogRepository());
  }

  @Override
  public DialogRepository get() {
    return provideDialogRepository(module);
  }
}
