/*
 * Supplies the CoroutineDispatcher that CoroutineModule.provideDefaultDispatcher returns. It takes
 * no other inputs, and get() delegates to the static method every time without storing the result.
 */
package com.brinetia.brinetia.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineModule_ProvideDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutineModule module;

  public CoroutineModule_ProvideDefaultDispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  public static CoroutineModule_ProvideDefaultDispatcherFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvideDefaultDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideDefaultDispatcher(CoroutineModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields a null
    // dispatcher.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultDispatcher());
  }

  @Override
  public CoroutineDispatcher get() {
    return provideDefaultDispatcher(module);
  }
}
