/*
 * Supplies a RewardApi by passing a Context from contextProvider to ApiModule.provideRewardApi.
 * get() delegates to the static provideRewardApi, which code already holding a module and a
 * Context may call itself. Nothing is cached, so each get() produces a new call to the module.
 */
package com.brinetia.brinetia.di.module;

import android.content.Context;

import com.brinetia.brinetia.api.apis.reward.RewardApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideRewardApiFactory implements Factory<RewardApi> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideRewardApiFactory(ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ApiModule_ProvideRewardApiFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvideRewardApiFactory(module, contextProvider);
  }

  public static RewardApi provideRewardApi(ApiModule instance, Context context) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException here
    // instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideRewardApi(context));
  }

  @Override
  public RewardApi get() {
    return provideRewardApi(module, contextProvider.get());
  }
}
