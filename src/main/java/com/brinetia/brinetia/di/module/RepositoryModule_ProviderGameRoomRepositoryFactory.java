package com.brinetia.brinetia.di.module;

import com.brinetia.brinetia.api.apis.chat.GameRoomApi;
import com.brinetia.brinetia.api.repository.user.GameRoomRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides a GameRoomRepository from RepositoryModule.providerGameRoomRepository.
 */
public final class RepositoryModule_ProviderGameRoomRepositoryFactory implements Factory<GameRoomRepository> {
  private final RepositoryModule module;

  private final Provider<GameRoomApi> apiProvider;

  public RepositoryModule_ProviderGameRoomRepositoryFactory(RepositoryModule module, Provider<GameRoomApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static RepositoryModule_ProviderGameRoomRepositoryFactory create(RepositoryModule module, Provider<GameRoomApi> apiProvider) {
    return new RepositoryModule_ProviderGameRoomRepositoryFactory(module, apiProvider);
  }

  public static GameRoomRepository providerGameRoomRepository(RepositoryModule instance, GameRoomApi api) {
    return Preconditions.checkNotNullFromProvides(instance.providerGameRoomRepository(api));
  }

  @Override
  public GameRoomRepository get() {
    return providerGameRoomRepository(module, apiProvider.get());
  }
}
