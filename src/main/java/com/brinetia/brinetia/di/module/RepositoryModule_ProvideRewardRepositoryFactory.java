package com.brinetia.brinetia.di.module;

import com.brinetia.brinetia.api.apis.reward.RewardApi;
import com.brinetia.brinetia.api.repository.reward.RewardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides a RewardRepository from RepositoryModule.provideRewardRepository.
 */
public final class RepositoryModule_ProvideRewardRepositoryFactory implements Factory<RewardRepository> {
  private final RepositoryModule module;

  private final Provider<RewardApi> apiProvider;

  public RepositoryModule_ProvideRewardRepositoryFactory(RepositoryModule module, Provider<RewardApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static RepositoryModule_ProvideRewardRepositoryFactory create(RepositoryModule module, Provider<RewardApi> apiProvider) {
    return new RepositoryModule_ProvideRewardRepositoryFactory(module, apiProvider);
  }

  public static RewardRepository provideRewardRepository(RepositoryModule instance, RewardApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideRewardRepository(api));
  }

  @Override
  public RewardRepository get() {
    return provideRewardRepository(module, apiProvider.get());
  }
}
