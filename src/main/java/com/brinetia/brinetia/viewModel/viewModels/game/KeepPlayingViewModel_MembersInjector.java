/*
 * Sets the achievementRepository field on a KeepPlayingViewModel after it has been constructed.
 * The stored provider is not read until injectMembers, which takes one value from it and assigns
 * it through the static setter.
 */
package com.brinetia.brinetia.viewModel.viewModels.game;

import com.brinetia.brinetia.api.repository.achievement.AchievementRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class KeepPlayingViewModel_MembersInjector implements MembersInjector<KeepPlayingViewModel> {
  private final Provider<AchievementRepository> achievementRepositoryProvider;

  public KeepPlayingViewModel_MembersInjector(
      Provider<AchievementRepository> achievementRepositoryProvider) {
    this.achievementRepositoryProvider = achievementRepositoryProvider;
  }

  public static MembersInjector<KeepPlayingViewModel> create(
      Provider<AchievementRepository> achievementRepositoryProvider) {
    return new KeepPlayingViewModel_MembersInjector(achievementRepositoryProvider);
  }

  @Override
  public void injectMembers(KeepPlayingViewModel instance) {
    injectAchievementRepository(instance, achievementRepositoryProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter targets. The setter can also be
   * called directly, for example to put a different repository into a view model.
   */
  @InjectedFieldSignature("com.brinetia.brinetia.viewModel.viewModels.game.KeepPlayingViewModel.achievementRepository")
  public static void injectAchievementRepository(KeepPlayingViewModel instance,
      AchievementRepository achievementRepository) {
    instance.achievementRepository = achievementRepository;
  }
}
