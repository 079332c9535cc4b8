package com.brinetia.brinetia.di.module;

import com.brinetia.brinetia.api.repository.liveops.LiveDialogRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides a LiveDialogRepository from RepositoryModule.provideLiveDialogRepository.
 */
public final class RepositoryModule_ProvideLiveDialogRepositoryFactory implements Factory<LiveDialogRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideLiveDialogRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  public static RepositoryModule_ProvideLiveDialogRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideLiveDialogRepositoryFactory(module);
  }

  public static LiveDialogRepository provideLiveDialogRepository(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLiveDialogRepository());
  }

  @Override
  public LiveDialogRepository get() {
    return provideLiveDialogRepository(module);
  }
}
