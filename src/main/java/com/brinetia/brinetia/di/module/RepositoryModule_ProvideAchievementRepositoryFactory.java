package com.brinetia.brinetia.di.module;

import com.brinetia.brinetia.api.repository.achievement.AchievementRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides a AchievementRepository from RepositoryModule.provideAchievementRepository.
 */
public final class RepositoryModule_ProvideAchievementRepositoryFactory implements Factory<AchievementRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideAchievementRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  public static RepositoryModule_ProvideAchievementRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideAchievementRepositoryFactory(module);
  }

  public static AchievementRepository provideAchievementRepository(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAchievementRepository());
  }

  @Override
  public AchievementRepository get() {
    return provideAchievementRepository(module);
  }
}
