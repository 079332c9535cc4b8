/*
 * Supplies the CoroutineDispatcher produced by CoroutineModule.provideMainDispatcher. get()
 * forwards to the static method on every call and caches nothing.
 */
package com.brinetia.brinetia.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineModule_ProvideMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutineModule module;

  public CoroutineModule_ProvideMainDispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  public static CoroutineModule_ProvideMainDispatcherFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvideMainDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideMainDispatcher(CoroutineModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns a null
    // dispatcher.
    return Preconditions.checkNotNullFromProvides(instance.provideMainDispatcher());
  }

  @Override
  public CoroutineDispatcher get() {
    return provideMainDispatcher(module);
  }
}
