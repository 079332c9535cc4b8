/*
 * Supplies an AchievementApi by passing a Context from contextProvider to
 * ApiModule.provideAchievementApi. get() fetches the Context and delegates to the static
 * provideAchievementApi, which code that already holds a Context can call directly. Nothing is
 * cached here, so each get() calls the module method again.
 */
package com.brinetia.brinetia.di.module;

import android.content.Context;

import com.brinetia.brinetia.api.apis.game.AchievementApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideAchievementApiFactory implements Factory<AchievementApi> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideAchievementApiFactory(ApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ApiModule_ProvideAchievementApiFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvideAchievementApiFactory(module, contextProvider);
  }

  public static AchievementApi provideAchievementApi(ApiModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, instead
    // of passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideAchievementApi(context));
  }

  @Override
  public AchievementApi get() {
    return provideAchievementApi(module, contextProvider.get());
  }
}
