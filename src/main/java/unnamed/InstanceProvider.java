/*
 * Returns ServiceRegistry.instance, read again on every get; Dagger's checkNotNullFromProvides
 * throws NullPointerException when it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class InstanceProvider implements TypedSource<RegisteredService> {
  public final ServiceRegistry module;

  public InstanceProvider(ServiceRegistry module) {
    this.module = module;
  }

  @Override
  public final RegisteredService get() {
    RegisteredService instance = module.instance;
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }
}
