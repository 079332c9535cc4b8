/*
 * Supplies a FaceApi by handing a Context from contextProvider to ApiModule.provideFaceApi. get()
 * is a thin wrapper over the static provideFaceApi, which can also be called directly with a
 * module and a Context. No result is stored, so every get() makes a new module call.
 */
package com.brinetia.brinetia.di.module;

import android.content.Context;

import com.brinetia.brinetia.api.apis.fraud.FaceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideFaceApiFactory implements Factory<FaceApi> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideFaceApiFactory(ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ApiModule_ProvideFaceApiFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvideFaceApiFactory(module, contextProvider);
  }

  public static FaceApi provideFaceApi(ApiModule instance, Context context) {
    // If the module yields null, checkNotNullFromProvides throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFaceApi(context));
  }

  @Override
  public FaceApi get() {
    return provideFaceApi(module, contextProvider.get());
  }
}
