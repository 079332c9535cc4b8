package com.brinetia.brinetia.di.module;

import android.content.Context;
import com.brinetia.brinetia.api.repository.bonus.ReferralBoostRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides a ReferralBoostRepository from RepositoryModule.provideReferralBoostRepository.
 */
public final class RepositoryModule_ProvideReferralBoostRepositoryFactory implements Factory<ReferralBoostRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideReferralBoostRepositoryFactory(RepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static RepositoryModule_ProvideReferralBoostRepositoryFactory create(RepositoryModule module, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideReferralBoostRepositoryFactory(module, contextProvider);
  }

  public static ReferralBoostRepository provideReferralBoostRepository(RepositoryModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideReferralBoostRepository(context));
  }

  @Override
  public ReferralBoostRepository get() {
    return provideReferralBoostRepository(module, contextProvider.get());
  }
}
