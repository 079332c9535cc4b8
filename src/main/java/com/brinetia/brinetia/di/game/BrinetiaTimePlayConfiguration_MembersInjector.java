/*
 * Fills the three injectable fields of an already constructed BrinetiaTimePlayConfiguration,
 * taking each value from its own Provider. injectMembers asks the providers in the order context,
 * achievementApi, gameApi and hands each value to a static setter. The static setters can also be
 * called directly by code that already holds the values. The fields are assigned directly rather
 * than through setters, so they must stay visible to this package.
 */
package com.brinetia.brinetia.di.game;

import android.content.Context;

import com.brinetia.brinetia.api.apis.game.AchievementApi;
import com.brinetia.brinetia.api.apis.game.GameApi;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the context, achievementApi and gameApi fields of an already constructed
 * BrinetiaTimePlayConfiguration from the three providers.
 */
public final class BrinetiaTimePlayConfiguration_MembersInjector implements MembersInjector<BrinetiaTimePlayConfiguration> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks them again and gets
   * whatever instance they choose to return.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AchievementApi> achievementApiProvider;

  private final Provider<GameApi> gameApiProvider;

  public BrinetiaTimePlayConfiguration_MembersInjector(Provider<Context> contextProvider,
      Provider<AchievementApi> achievementApiProvider, Provider<GameApi> gameApiProvider) {
    this.contextProvider = contextProvider;
    this.achievementApiProvider = achievementApiProvider;
    this.gameApiProvider = gameApiProvider;
  }

  public static MembersInjector<BrinetiaTimePlayConfiguration> create(
      Provider<Context> contextProvider, Provider<AchievementApi> achievementApiProvider,
      Provider<GameApi> gameApiProvider) {
    return new BrinetiaTimePlayConfiguration_MembersInjector(contextProvider, achievementApiProvider, gameApiProvider);
  }

  @Override
  public void injectMembers(BrinetiaTimePlayConfiguration instance) {
    // No null check is made here; whatever a provider returns, null included, is written into the
    // field.
    injectContext(instance, contextProvider.get());
    injectAchievementApi(instance, achievementApiProvider.get());
    injectGameApi(instance, gameApiProvider.get());
  }

  /**
   * The annotation string names the target field, so renaming that field means changing this
   * string and the assignment below together.
   */
  @InjectedFieldSignature("com.brinetia.brinetia.di.game.BrinetiaTimePlayConfiguration.context")
  public static void injectContext(BrinetiaTimePlayConfiguration instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.brinetia.brinetia.di.game.BrinetiaTimePlayConfiguration.achievementApi")
  public static void injectAchievementApi(BrinetiaTimePlayConfiguration instance,
      AchievementApi achievementApi) {
    instance.achievementApi = achievementApi;
  }

  @InjectedFieldSignature("com.brinetia.brinetia.di.game.BrinetiaTimePlayConfiguration.gameApi")
  public static void injectGameApi(BrinetiaTimePlayConfiguration instance, GameApi gameApi) {
    instance.gameApi = gameApi;
  }
}
