package unnamed;

public final class InstanceProvider implements TypedSource<RegisteredService> {
  public final ServiceRegistry module;

  public InstanceProvider(ServiceRegistry module) {
    this.module = module;
  }

  @Override
  public final RegisteredService get() {
    RegisteredService instance = module.instance;
    // Reads module.instance on every call, so later changes are seen, and checks it before
    // returning.
    ProvidesChecks.checkNotNull(instance);
    return instance;
  }
}
