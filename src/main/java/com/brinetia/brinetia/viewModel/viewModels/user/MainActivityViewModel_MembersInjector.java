/*
 * Fills four repository fields of an existing MainActivityViewModel: achievements, user, live
 * dialogs and welcome bonus. The constructor and create take the providers in that order and only
 * store them. injectMembers later reads each provider once, in that same order, and passes each
 * value to its own static setter. That setter assigns the value straight into the view model's
 * field. The view model must already be constructed, so none of these fields is set while its
 * constructor runs.
 */
package com.brinetia.brinetia.viewModel.viewModels.user;

import com.brinetia.brinetia.api.repository.achievement.AchievementRepository;
import com.brinetia.brinetia.api.repository.liveops.LiveDialogRepository;
import com.brinetia.brinetia.api.repository.user.UserRepository;
import com.brinetia.brinetia.model.singleton.bonus.WelcomeBonusRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MainActivityViewModel_MembersInjector implements MembersInjector<MainActivityViewModel> {
  private final Provider<AchievementRepository> achievementRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LiveDialogRepository> liveDialogRepositoryProvider;

  private final Provider<WelcomeBonusRepository> welcomeBonusRepositoryProvider;

  /**
   * All four provider types differ, so a misordered argument fails to compile rather than filling
   * the wrong field.
   */
  public MainActivityViewModel_MembersInjector(
      Provider<AchievementRepository> achievementRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LiveDialogRepository> liveDialogRepositoryProvider,
      Provider<WelcomeBonusRepository> welcomeBonusRepositoryProvider) {
    this.achievementRepositoryProvider = achievementRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.liveDialogRepositoryProvider = liveDialogRepositoryProvider;
    this.welcomeBonusRepositoryProvider = welcomeBonusRepositoryProvider;
  }

  /**
   * Calls the constructor and returns the result as the MembersInjector interface. Callers that
   * only need injectMembers do not depend on this concrete class.
   */
  public static MembersInjector<MainActivityViewModel> create(
      Provider<AchievementRepository> achievementRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LiveDialogRepository> liveDialogRepositoryProvider,
      Provider<WelcomeBonusRepository> welcomeBonusRepositoryProvider) {
    return new MainActivityViewModel_MembersInjector(achievementRepositoryProvider, userRepositoryProvider, liveDialogRepositoryProvider, welcomeBonusRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivityViewModel instance) {
    // Calls happen one after another in this order; an exception from a later provider leaves the
    // earlier fields already assigned.
    injectAchievementRepository(instance, achievementRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectLiveDialogRepository(instance, liveDialogRepositoryProvider.get());
    injectWelcomeBonusRepository(instance, welcomeBonusRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.brinetia.brinetia.viewModel.viewModels.user.MainActivityViewModel.achievementRepository")
  public static void injectAchievementRepository(MainActivityViewModel instance,
      AchievementRepository achievementRepository) {
    instance.achievementRepository = achievementRepository;
  }

  @InjectedFieldSignature("com.brinetia.brinetia.viewModel.viewModels.user.MainActivityViewModel.userRepository")
  public static void injectUserRepository(MainActivityViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  @InjectedFieldSignature("com.brinetia.brinetia.viewModel.viewModels.user.MainActivityViewModel.liveDialogRepository")
  public static void injectLiveDialogRepository(MainActivityViewModel instance,
      LiveDialogRepository liveDialogRepository) {
    instance.liveDialogRepository = liveDialogRepository;
  }

  /**
   * Like the other setters, this one assigns the field directly. The field therefore has to stay
   * non-private for this class to compile.
   */
  @InjectedFieldSignature("com.brinetia.brinetia.viewModel.viewModels.user.MainActivityViewModel.welcomeBonusRepository")
  public static void injectWelcomeBonusRepository(MainActivityViewModel instance,
      WelcomeBonusRepository welcomeBonusRepository) {
    instance.welcomeBonusRepository = welcomeBonusRepository;
  }
}
