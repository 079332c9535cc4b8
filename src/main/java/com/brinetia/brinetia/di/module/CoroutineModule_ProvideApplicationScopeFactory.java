/*
 * Supplies the CoroutineScope returned by CoroutineModule.provideApplicationScope. get() forwards
 * to the static method on each call; this class does not cache the result itself.
 */
package com.brinetia.brinetia.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineModule_ProvideApplicationScopeFactory implements Factory<CoroutineScope> {
  private final CoroutineModule module;

  public CoroutineModule_ProvideApplicationScopeFactory(CoroutineModule module) {
    this.module = module;
  }

  public static CoroutineModule_ProvideApplicationScopeFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvideApplicationScopeFactory(module);
  }

  public static CoroutineScope provideApplicationScope(CoroutineModule instance) {
    // A null scope from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationScope());
  }

  @Override
  public CoroutineScope get() {
    return provideApplicationScope(module);
  }
}
