/*
 * Supplies a PhoneApi by handing a Context from contextProvider to ApiModule.providePhoneApi.
 * get() fetches the Context and delegates to the static providePhoneApi, which callers holding a
 * module and a Context can use directly. No result is stored, so every get() calls the module
 * anew.
 */
package com.brinetia.brinetia.di.module;

import android.content.Context;

import com.brinetia.brinetia.api.apis.fraud.PhoneApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidePhoneApiFactory implements Factory<PhoneApi> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvidePhoneApiFactory(ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ApiModule_ProvidePhoneApiFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvidePhoneApiFactory(module, contextProvider);
  }

  public static PhoneApi providePhoneApi(ApiModule instance, Context context) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException rather
    // than return it.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneApi(context));
  }

  @Override
  public PhoneApi get() {
    return providePhoneApi(module, contextProvider.get());
  }
}
