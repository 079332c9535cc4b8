/*
 * Supplies a UserApi through ApiModule.provideUserApi, using a Context fetched from
 * contextProvider. get() delegates to the static provideUserApi, which is also usable directly
 * with a module and a Context. No instance is kept, so every get() calls the module again.
 */
package com.brinetia.brinetia.di.module;

import android.content.Context;

import com.brinetia.brinetia.api.apis.user.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideUserApiFactory implements Factory<UserApi> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideUserApiFactory(ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ApiModule_ProvideUserApiFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvideUserApiFactory(module, contextProvider);
  }

  public static UserApi provideUserApi(ApiModule instance, Context context) {
    // A null from the module is turned into a NullPointerException by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideUserApi(context));
  }

  @Override
  public UserApi get() {
    return provideUserApi(module, contextProvider.get());
  }
}
