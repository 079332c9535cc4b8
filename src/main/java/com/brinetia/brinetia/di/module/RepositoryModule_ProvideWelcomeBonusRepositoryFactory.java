package com.brinetia.brinetia.di.module;

import com.brinetia.brinetia.model.singleton.bonus.WelcomeBonusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides a WelcomeBonusRepository from RepositoryModule.provideWelcomeBonusRepository.
 */
public final class RepositoryModule_ProvideWelcomeBonusRepositoryFactory implements Factory<WelcomeBonusRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideWelcomeBonusRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  public static RepositoryModule_ProvideWelcomeBonusRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideWelcomeBonusRepositoryFactory(module);
  }

  public static WelcomeBonusRepository provideWelcomeBonusRepository(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWelcomeBonusRepository());
  }

  @Override
  public WelcomeBonusRepository get() {
    return provideWelcomeBonusRepository(module);
  }
}
