/*
 * Supplies a PhoneRepository with a PhoneDao and a PhoneApi. Both providers are kept from
 * construction. Each injectMembers call fetches one value from each provider and passes it to the
 * matching static setter, which assigns the field directly.
 */
package com.brinetia.brinetia.api.repository.fraud;

import com.brinetia.brinetia.api.apis.fraud.PhoneApi;
import com.brinetia.brinetia.database.dao.fraud.PhoneDao;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhoneRepository_MembersInjector implements MembersInjector<PhoneRepository> {
  private final Provider<PhoneDao> phoneDaoProvider;

  private final Provider<PhoneApi> apiProvider;

  public PhoneRepository_MembersInjector(Provider<PhoneDao> phoneDaoProvider,
      Provider<PhoneApi> apiProvider) {
    this.phoneDaoProvider = phoneDaoProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PhoneRepository> create(Provider<PhoneDao> phoneDaoProvider,
      Provider<PhoneApi> apiProvider) {
    return new PhoneRepository_MembersInjector(phoneDaoProvider, apiProvider);
  }

  @Override
  public void injectMembers(PhoneRepository instance) {
    // The DAO is set before the API, so if the API provider throws, the repository is left with a
    // DAO but no API.
    injectPhoneDao(instance, phoneDaoProvider.get());
    injectApi(instance, apiProvider.get());
  }

  @InjectedFieldSignature("com.brinetia.brinetia.api.repository.fraud.PhoneRepository.phoneDao")
  public static void injectPhoneDao(PhoneRepository instance, PhoneDao phoneDao) {
    instance.phoneDao = phoneDao;
  }

  // Calling injectApi on its own replaces only the api field, leaving phoneDao as it was.
  @InjectedFieldSignature("com.brinetia.brinetia.api.repository.fraud.PhoneRepository.api")
  public static void injectApi(PhoneRepository instance, PhoneApi api) {
    instance.api = api;
  }
}
