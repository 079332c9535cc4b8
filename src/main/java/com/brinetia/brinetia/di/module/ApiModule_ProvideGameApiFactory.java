/*
 * Supplies a GameApi through ApiModule.provideGameApi, fed with a Context from contextProvider.
 * get() fetches the Context and delegates to the static provideGameApi, which can also be used
 * directly. The factory keeps no result, so each get() reaches the module again.
 */
package com.brinetia.brinetia.di.module;

import android.content.Context;

import com.brinetia.brinetia.api.apis.game.GameApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideGameApiFactory implements Factory<GameApi> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideGameApiFactory(ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ApiModule_ProvideGameApiFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvideGameApiFactory(module, contextProvider);
  }

  public static GameApi provideGameApi(ApiModule instance, Context context) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGameApi(context));
  }

  @Override
  public GameApi get() {
    return provideGameApi(module, contextProvider.get());
  }
}
