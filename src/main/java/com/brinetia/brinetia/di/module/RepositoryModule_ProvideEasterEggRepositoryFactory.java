package com.brinetia.brinetia.di.module;

import com.brinetia.brinetia.api.repository.liveops.EasterEggRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides a EasterEggRepository from RepositoryModule.provideEasterEggRepository.
 */
public final class RepositoryModule_ProvideEasterEggRepositoryFactory implements Factory<EasterEggRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideEasterEggRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  public static RepositoryModule_ProvideEasterEggRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideEasterEggRepositoryFactory(module);
  }

  public static EasterEggRepository provideEasterEggRepository(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEasterEggRepository());
  }

  @Override
  public EasterEggRepository get() {
    return provideEasterEggRepository(module);
  }
}
