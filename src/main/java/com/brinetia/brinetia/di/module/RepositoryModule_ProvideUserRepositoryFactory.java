package com.brinetia.brinetia.di.module;

import com.brinetia.brinetia.api.repository.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides a UserRepository from RepositoryModule.provideUserRepository.
 */
public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideUserRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  public static RepositoryModule_ProvideUserRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideUserRepositoryFactory(module);
  }

  public static UserRepository provideUserRepository(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository());
  }

  @Override
  public UserRepository get() {
    return provideUserRepository(module);
  }
}
