/*
 * Gives an existing GameDetailsViewModel its achievement repository. The injector keeps the
 * provider passed to create or the constructor, and each injectMembers call fetches one value from
 * it and stores it in the view model's field. Any code in the view model that runs before
 * injection will find that field still unset.
 */
package com.brinetia.brinetia.viewModel.viewModels.game;

import com.brinetia.brinetia.api.repository.achievement.AchievementRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GameDetailsViewModel_MembersInjector implements MembersInjector<GameDetailsViewModel> {
  private final Provider<AchievementRepository> achievementRepositoryProvider;

  public GameDetailsViewModel_MembersInjector(
      Provider<AchievementRepository> achievementRepositoryProvider) {
    this.achievementRepositoryProvider = achievementRepositoryProvider;
  }

  public static MembersInjector<GameDetailsViewModel> create(
      Provider<AchievementRepository> achievementRepositoryProvider) {
    return new GameDetailsViewModel_MembersInjector(achievementRepositoryProvider);
  }

  @Override
  public void injectMembers(GameDetailsViewModel instance) {
    // The provider is asked again on every call, so whether two view models share a repository
    // depends on the provider, not on this class.
    injectAchievementRepository(instance, achievementRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.brinetia.brinetia.viewModel.viewModels.game.GameDetailsViewModel.achievementRepository")
  public static void injectAchievementRepository(GameDetailsViewModel instance,
      AchievementRepository achievementRepository) {
    instance.achievementRepository = achievementRepository;
  }
}
