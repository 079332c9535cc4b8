/*
 * Supplies a GameRoomApi by passing a Context from contextProvider to
 * ApiModule.provideGameRoomApi. get() asks the provider for the Context on every call and then
 * delegates to the static provideGameRoomApi, which is also callable directly. No instance is
 * cached in this class.
 */
package com.brinetia.brinetia.di.module;

import android.content.Context;

import com.brinetia.brinetia.api.apis.chat.GameRoomApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideGameRoomApiFactory implements Factory<GameRoomApi> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideGameRoomApiFactory(ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ApiModule_ProvideGameRoomApiFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvideGameRoomApiFactory(module, contextProvider);
  }

  public static GameRoomApi provideGameRoomApi(ApiModule instance, Context context) {
    // A null returned by the module is rejected here: checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGameRoomApi(context));
  }

  @Override
  public GameRoomApi get() {
    return provideGameRoomApi(module, contextProvider.get());
  }
}
