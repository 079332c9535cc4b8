/*
 * Sets the mixlistDao and cache fields of a MixlistRepository from two providers, mixlistDao
 * first. The GameDao provider feeds the field named cache, even though the setter is called
 * injectGameDao.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MixlistRepository_MembersInjector implements MembersInjector<MixlistRepository> {
  private final Provider<MixlistDao> mixlistDaoProvider;

  private final Provider<GameDao> gameDaoProvider;

  public MixlistRepository_MembersInjector(Provider<MixlistDao> mixlistDaoProvider,
      Provider<GameDao> gameDaoProvider) {
    this.mixlistDaoProvider = mixlistDaoProvider;
    this.gameDaoProvider = gameDaoProvider;
  }

  public static MembersInjector<MixlistRepository> create(Provider<MixlistDao> mixlistDaoProvider,
      Provider<GameDao> gameDaoProvider) {
    return new MixlistRepository_MembersInjector(mixlistDaoProvider, gameDaoProvider);
  }

  @Override
  public void injectMembers(MixlistRepository instance) {
    // Every call asks both providers again, and no value is kept between calls.
    injectMixlistDao(instance, mixlistDaoProvider.get());
    injectGameDao(instance, gameDaoProvider.get());
  }

  /**
   * The field signature names cache, matching the assignment below, so renaming cache in
   * MixlistRepository requires changing both.
   */
  @InjectedFieldSignature("com.brinetia.brinetia.mixlistCompose.dataSource.MixlistRepository.cache")
  public static void injectGameDao(MixlistRepository instance, GameDao gameDao) {
    instance.cache = gameDao;
  }

  @InjectedFieldSignature("com.brinetia.brinetia.mixlistCompose.dataSource.MixlistRepository.mixlistDao")
  public static void injectMixlistDao(MixlistRepository instance, MixlistDao mixlistDao) {
    instance.mixlistDao = mixlistDao;
  }
}
