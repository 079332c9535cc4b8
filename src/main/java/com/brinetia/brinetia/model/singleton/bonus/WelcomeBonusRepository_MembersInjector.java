/*
 * Completes a WelcomeBonusRepository by writing a WelcomeBonusDao into its dao field and a
 * UserRepository into its userRepository field. injectMembers reads both providers on each call,
 * DAO first, and passes the results to the two public static setters. Those setters do nothing
 * beyond the assignment.
 */
package com.brinetia.brinetia.model.singleton.bonus;

import com.brinetia.brinetia.api.repository.user.UserRepository;
import com.brinetia.brinetia.database.dao.bonus.WelcomeBonusDao;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WelcomeBonusRepository_MembersInjector implements MembersInjector<WelcomeBonusRepository> {
  private final Provider<WelcomeBonusDao> daoProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public WelcomeBonusRepository_MembersInjector(Provider<WelcomeBonusDao> daoProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.daoProvider = daoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<WelcomeBonusRepository> create(
      Provider<WelcomeBonusDao> daoProvider, Provider<UserRepository> userRepositoryProvider) {
    return new WelcomeBonusRepository_MembersInjector(daoProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(WelcomeBonusRepository instance) {
    // No null check runs here, so whatever the provider returns, including null, ends up in the
    // field.
    injectDao(instance, daoProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.brinetia.brinetia.model.singleton.bonus.WelcomeBonusRepository.dao")
  public static void injectDao(WelcomeBonusRepository instance, WelcomeBonusDao dao) {
    // Assigns dao directly, so the field must be reachable from this package.
    instance.dao = dao;
  }

  @InjectedFieldSignature("com.brinetia.brinetia.model.singleton.bonus.WelcomeBonusRepository.userRepository")
  public static void injectUserRepository(WelcomeBonusRepository instance,
      UserRepository userRepository) {
    // Calling this again simply overwrites the earlier UserRepository.
    instance.userRepository = userRepository;
  }
}
