/*
 * Supplies the CoroutineDispatcher returned by CoroutineModule.provideIoDispatcher. get() calls
 * the static method anew each time, and the factory keeps no result.
 */
package com.brinetia.brinetia.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineModule_ProvideIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutineModule module;

  public CoroutineModule_ProvideIoDispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  public static CoroutineModule_ProvideIoDispatcherFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvideIoDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideIoDispatcher(CoroutineModule instance) {
    // A null dispatcher from the module is rejected by checkNotNullFromProvides with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIoDispatcher());
  }

  @Override
  public CoroutineDispatcher get() {
    return provideIoDispatcher(module);
  }
}
