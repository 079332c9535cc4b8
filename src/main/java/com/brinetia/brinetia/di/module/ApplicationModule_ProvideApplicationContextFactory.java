/*
 * Supplies the Context returned by ApplicationModule.provideApplicationContext. This factory has
 * no inputs besides the module itself, and get() simply forwards to the static method on each call
 * without caching the result.
 */
package com.brinetia.brinetia.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {
    this.module = module;
  }

  public static ApplicationModule_ProvideApplicationContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(ApplicationModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns a null Context.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext());
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }
}
