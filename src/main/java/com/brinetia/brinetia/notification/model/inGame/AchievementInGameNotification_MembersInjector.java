/*
 * Hands an AchievementInGameNotification its AchievementRepository once the notification object
 * exists. injectMembers asks the stored provider for a repository and passes it to
 * injectAchievementRepository, which writes the achievementRepository field. create is a static
 * shortcut for the constructor.
 */
package com.brinetia.brinetia.notification.model.inGame;

import com.brinetia.brinetia.api.repository.achievement.AchievementRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AchievementInGameNotification_MembersInjector implements MembersInjector<AchievementInGameNotification> {
  private final Provider<AchievementRepository> achievementRepositoryProvider;

  public AchievementInGameNotification_MembersInjector(
      Provider<AchievementRepository> achievementRepositoryProvider) {
    this.achievementRepositoryProvider = achievementRepositoryProvider;
  }

  public static MembersInjector<AchievementInGameNotification> create(
      Provider<AchievementRepository> achievementRepositoryProvider) {
    return new AchievementInGameNotification_MembersInjector(achievementRepositoryProvider);
  }

  @Override
  public void injectMembers(AchievementInGameNotification instance) {
    // A new provider lookup happens on every call, so injecting the same notification twice can
    // replace its repository with a different object.
    injectAchievementRepository(instance, achievementRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.brinetia.brinetia.notification.model.inGame.AchievementInGameNotification.achievementRepository")
  public static void injectAchievementRepository(AchievementInGameNotification instance,
      AchievementRepository achievementRepository) {
    instance.achievementRepository = achievementRepository;
  }
}
