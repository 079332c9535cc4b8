/*
 * Sets the repository field of a GameRoomViewModel that already exists, using a Provider the
 * injector keeps. The constructor and create only store that provider. Nothing is fetched until
 * injectMembers runs, and it calls get() once for each call.
 */
package com.brinetia.brinetia.viewModel;

import com.brinetia.brinetia.api.repository.user.GameRoomRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GameRoomViewModel_MembersInjector implements MembersInjector<GameRoomViewModel> {
  private final Provider<GameRoomRepository> repositoryProvider;

  public GameRoomViewModel_MembersInjector(Provider<GameRoomRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<GameRoomViewModel> create(
      Provider<GameRoomRepository> repositoryProvider) {
    return new GameRoomViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(GameRoomViewModel instance) {
    // The value goes into the field unchecked, so if the provider yields null the field is set to
    // null.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.brinetia.brinetia.viewModel.GameRoomViewModel.repository")
  public static void injectRepository(GameRoomViewModel instance, GameRoomRepository repository) {
    instance.repository = repository;
  }
}
