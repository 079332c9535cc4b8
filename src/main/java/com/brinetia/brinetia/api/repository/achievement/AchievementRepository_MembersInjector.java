/*
 * Fills the three dependencies of an AchievementRepository (a Context, a GameAchievementDao and an
 * AchievementApi) by writing them straight into its fields. The constructor or create stores one
 * Provider per dependency. injectMembers then asks each provider for a value and hands it to the
 * matching static setter. Those setters can also be called on their own to set one field without
 * any provider.
 */
package com.brinetia.brinetia.api.repository.achievement;

import android.content.Context;

import com.brinetia.brinetia.api.apis.game.AchievementApi;
import com.brinetia.brinetia.database.dao.achievement.GameAchievementDao;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AchievementRepository_MembersInjector implements MembersInjector<AchievementRepository> {
  // The providers are queried again on every injectMembers call, so whether repeated injections
  // share objects depends on the providers passed in.
  private final Provider<Context> contextProvider;

  private final Provider<GameAchievementDao> achievementDaoProvider;

  private final Provider<AchievementApi> apiProvider;

  public AchievementRepository_MembersInjector(Provider<Context> contextProvider,
      Provider<GameAchievementDao> achievementDaoProvider, Provider<AchievementApi> apiProvider) {
    this.contextProvider = contextProvider;
    this.achievementDaoProvider = achievementDaoProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<AchievementRepository> create(
      Provider<Context> contextProvider, Provider<GameAchievementDao> achievementDaoProvider,
      Provider<AchievementApi> apiProvider) {
    return new AchievementRepository_MembersInjector(contextProvider, achievementDaoProvider, apiProvider);
  }

  @Override
  public void injectMembers(AchievementRepository instance) {
    // Fields are set in the order context, DAO, API. If a provider's get throws, the fields before
    // it stay set and the later ones stay untouched.
    injectContext(instance, contextProvider.get());
    injectAchievementDao(instance, achievementDaoProvider.get());
    injectApi(instance, apiProvider.get());
  }

  @InjectedFieldSignature("com.brinetia.brinetia.api.repository.achievement.AchievementRepository.context")
  public static void injectContext(AchievementRepository instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.brinetia.brinetia.api.repository.achievement.AchievementRepository.achievementDao")
  public static void injectAchievementDao(AchievementRepository instance,
      GameAchievementDao achievementDao) {
    instance.achievementDao = achievementDao;
  }

  @InjectedFieldSignature("com.brinetia.brinetia.api.repository.achievement.AchievementRepository.api")
  public static void injectApi(AchievementRepository instance, AchievementApi api) {
    instance.api = api;
  }
}
