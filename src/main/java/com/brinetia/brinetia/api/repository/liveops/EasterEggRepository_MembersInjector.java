/*
 * Supplies an EasterEggRepository with an EasterEggDao and an EasterEggApi. The providers are
 * stored at construction. injectMembers pulls one value from each, DAO first, and passes it to
 * injectDao or injectApi, which write the repository's dao and api fields directly.
 */
package com.brinetia.brinetia.api.repository.liveops;

import com.brinetia.brinetia.api.apis.liveops.EasterEggApi;
import com.brinetia.brinetia.database.dao.liveops.EasterEggDao;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EasterEggRepository_MembersInjector implements MembersInjector<EasterEggRepository> {
  private final Provider<EasterEggDao> daoProvider;

  private final Provider<EasterEggApi> apiProvider;

  public EasterEggRepository_MembersInjector(Provider<EasterEggDao> daoProvider,
      Provider<EasterEggApi> apiProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<EasterEggRepository> create(Provider<EasterEggDao> daoProvider,
      Provider<EasterEggApi> apiProvider) {
    return new EasterEggRepository_MembersInjector(daoProvider, apiProvider);
  }

  @Override
  public void injectMembers(EasterEggRepository instance) {
    // The order matters only on failure: if the API provider throws, dao is already set and api
    // stays unchanged.
    injectDao(instance, daoProvider.get());
    injectApi(instance, apiProvider.get());
  }

  @InjectedFieldSignature("com.brinetia.brinetia.api.repository.liveops.EasterEggRepository.dao")
  public static void injectDao(EasterEggRepository instance, EasterEggDao dao) {
    instance.dao = dao;
  }

  // The annotation records the full name of the field this setter targets. Calling injectApi alone
  // replaces just the api field, for example with a test double.
  @InjectedFieldSignature("com.brinetia.brinetia.api.repository.liveops.EasterEggRepository.api")
  public static void injectApi(EasterEggRepository instance, EasterEggApi api) {
    instance.api = api;
  }
}
