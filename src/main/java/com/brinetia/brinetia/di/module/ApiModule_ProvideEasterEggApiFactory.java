/*
 * Supplies an EasterEggApi built by ApiModule.provideEasterEggApi from a Context. get() takes a
 * fresh Context from contextProvider on every call and routes it through the static
 * provideEasterEggApi. That static method also serves callers that already hold the module and a
 * Context. No instance is kept between calls.
 */
package com.brinetia.brinetia.di.module;

import android.content.Context;

import com.brinetia.brinetia.api.apis.liveops.EasterEggApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideEasterEggApiFactory implements Factory<EasterEggApi> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideEasterEggApiFactory(ApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ApiModule_ProvideEasterEggApiFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvideEasterEggApiFactory(module, contextProvider);
  }

  public static EasterEggApi provideEasterEggApi(ApiModule instance, Context context) {
    // A null result from the module causes checkNotNullFromProvides to throw a
    // NullPointerException rather than return null.
    return Preconditions.checkNotNullFromProvides(instance.provideEasterEggApi(context));
  }

  @Override
  public EasterEggApi get() {
    return provideEasterEggApi(module, contextProvider.get());
  }
}
