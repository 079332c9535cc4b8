package com.brinetia.brinetia.di.module;

import com.brinetia.brinetia.api.apis.purchase.PurchaseApi;
import com.brinetia.brinetia.api.repository.reward.PurchaseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides a PurchaseRepository from RepositoryModule.providePurchaseRepository.
 */
public final class RepositoryModule_ProvidePurchaseRepositoryFactory implements Factory<PurchaseRepository> {
  private final RepositoryModule module;

  private final Provider<PurchaseApi> apiProvider;

  public RepositoryModule_ProvidePurchaseRepositoryFactory(RepositoryModule module, Provider<PurchaseApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static RepositoryModule_ProvidePurchaseRepositoryFactory create(RepositoryModule module, Provider<PurchaseApi> apiProvider) {
    return new RepositoryModule_ProvidePurchaseRepositoryFactory(module, apiProvider);
  }

  public static PurchaseRepository providePurchaseRepository(RepositoryModule instance, PurchaseApi api) {
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseRepository(api));
  }

  @Override
  public PurchaseRepository get() {
    return providePurchaseRepository(module, apiProvider.get());
  }
}
