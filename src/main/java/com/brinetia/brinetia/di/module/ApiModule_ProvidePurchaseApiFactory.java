/*
 * Supplies a PurchaseApi through ApiModule.providePurchaseApi, fed with a Context taken from
 * contextProvider. get() asks for the Context on every call and forwards it, with the module, to
 * the static providePurchaseApi, which is also callable directly. The factory holds no result
 * between calls.
 */
package com.brinetia.brinetia.di.module;

import android.content.Context;

import com.brinetia.brinetia.api.apis.purchase.PurchaseApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidePurchaseApiFactory implements Factory<PurchaseApi> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvidePurchaseApiFactory(ApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ApiModule_ProvidePurchaseApiFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvidePurchaseApiFactory(module, contextProvider);
  }

  public static PurchaseApi providePurchaseApi(ApiModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseApi(context));
  }

  @Override
  public PurchaseApi get() {
    return providePurchaseApi(module, contextProvider.get());
  }
}
