package unnamed;

/**
 * A factory of the component's bindings; like TypedSource it adds no members to DatabaseProvider, so
 * any InstanceFactory can be scoped with Providers.provider.
 */
public interface InstanceFactory<T> extends DatabaseProvider<T> {
}
