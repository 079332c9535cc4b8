/*
 * Supplies a LiveDialogsApi by calling ApiModule.provideLiveOpsDialogApi with a Context from
 * contextProvider. The provided type is named LiveDialogsApi, while the module method and this
 * factory use the LiveOpsDialog name. get() delegates to the static method on every call, and
 * nothing is cached.
 */
package com.brinetia.brinetia.di.module;

import android.content.Context;

import com.brinetia.brinetia.api.apis.liveops.LiveDialogsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideLiveOpsDialogApiFactory implements Factory<LiveDialogsApi> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideLiveOpsDialogApiFactory(ApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ApiModule_ProvideLiveOpsDialogApiFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvideLiveOpsDialogApiFactory(module, contextProvider);
  }

  public static LiveDialogsApi provideLiveOpsDialogApi(ApiModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLiveOpsDialogApi(context));
  }

  @Override
  public LiveDialogsApi get() {
    return provideLiveOpsDialogApi(module, contextProvider.get());
  }
}
