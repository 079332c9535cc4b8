package com.brinetia.brinetia.di.module;

import com.brinetia.brinetia.api.repository.liveops.LiveIconRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides a LiveIconRepository from RepositoryModule.provideLiveIconRepository.
 */
public final class RepositoryModule_ProvideLiveIconRepositoryFactory implements Factory<LiveIconRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideLiveIconRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  public static RepositoryModule_ProvideLiveIconRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideLiveIconRepositoryFactory(module);
  }

  public static LiveIconRepository provideLiveIconRepository(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLiveIconRepository());
  }

  @Override
  public LiveIconRepository get() {
    return provideLiveIconRepository(module);
  }
}
