/*
 * Fills the gameApi and gameDao fields of an existing GameRepository from two providers.
 * injectMembers pulls one value from each provider on every call, the API first and then the DAO.
 * The static inject methods let other code set a single field directly.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource;

import com.brinetia.brinetia.api.apis.game.GameApi;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GameRepository_MembersInjector implements MembersInjector<GameRepository> {
  private final Provider<GameApi> gameApiProvider;

  private final Provider<GameDao> gameDaoProvider;

  public GameRepository_MembersInjector(Provider<GameApi> gameApiProvider,
      Provider<GameDao> gameDaoProvider) {
    this.gameApiProvider = gameApiProvider;
    this.gameDaoProvider = gameDaoProvider;
  }

  public static MembersInjector<GameRepository> create(Provider<GameApi> gameApiProvider,
      Provider<GameDao> gameDaoProvider) {
    return new GameRepository_MembersInjector(gameApiProvider, gameDaoProvider);
  }

  @Override
  public void injectMembers(GameRepository instance) {
    // Nothing is cached here, so every injectMembers call asks both providers again.
    injectGameApi(instance, gameApiProvider.get());
    injectGameDao(instance, gameDaoProvider.get());
  }

  @InjectedFieldSignature("com.brinetia.brinetia.mixlistCompose.dataSource.GameRepository.gameApi")
  public static void injectGameApi(GameRepository instance, GameApi gameApi) {
    // Writes straight into the field, so gameApi must be visible to this package. Any earlier
    // value is overwritten.
    instance.gameApi = gameApi;
  }

  @InjectedFieldSignature("com.brinetia.brinetia.mixlistCompose.dataSource.GameRepository.gameDao")
  public static void injectGameDao(GameRepository instance, GameDao gameDao) {
    instance.gameDao = gameDao;
  }
}
