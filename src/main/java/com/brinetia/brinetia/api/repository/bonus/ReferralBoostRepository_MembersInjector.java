/*
 * Supplies a ReferralBoostRepository with its ReferralBoostDao. The stored provider is asked for a
 * DAO each time injectMembers runs, and the static injectDao writes it into the repository's dao
 * field, which therefore cannot be private.
 */
package com.brinetia.brinetia.api.repository.bonus;

import com.brinetia.brinetia.database.dao.bonus.ReferralBoostDao;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReferralBoostRepository_MembersInjector implements MembersInjector<ReferralBoostRepository> {
  private final Provider<ReferralBoostDao> daoProvider;

  public ReferralBoostRepository_MembersInjector(Provider<ReferralBoostDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  public static MembersInjector<ReferralBoostRepository> create(
      Provider<ReferralBoostDao> daoProvider) {
    return new ReferralBoostRepository_MembersInjector(daoProvider);
  }

  @Override
  public void injectMembers(ReferralBoostRepository instance) {
    // There is one get call per injection, so two injected repositories may hold different DAOs
    // unless the provider returns a shared one.
    injectDao(instance, daoProvider.get());
  }

  @InjectedFieldSignature("com.brinetia.brinetia.api.repository.bonus.ReferralBoostRepository.dao")
  public static void injectDao(ReferralBoostRepository instance, ReferralBoostDao dao) {
    instance.dao = dao;
  }
}
