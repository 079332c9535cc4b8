/*
 * Gives a PurchaseManager its PurchaseRepository. The provider passed to the constructor or to
 * create is held, and each injectMembers call asks it for one repository and stores it in the
 * instance's repository field.
 */
package com.brinetia.brinetia.model.singleton.reward;

import com.brinetia.brinetia.api.repository.reward.PurchaseRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PurchaseManager_MembersInjector implements MembersInjector<PurchaseManager> {
  private final Provider<PurchaseRepository> repositoryProvider;

  public PurchaseManager_MembersInjector(Provider<PurchaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PurchaseManager> create(
      Provider<PurchaseRepository> repositoryProvider) {
    return new PurchaseManager_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PurchaseManager instance) {
    // The provider is read only here, so constructing the injector requests no repository.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.brinetia.brinetia.model.singleton.reward.PurchaseManager.repository")
  public static void injectRepository(PurchaseManager instance, PurchaseRepository repository) {
    instance.repository = repository;
  }
}
