package unnamed;

/**
 * A factory of the component's bindings; like TypedSource it adds no members to DatabaseProvider.
 */
public interface BindingFactory<T> extends DatabaseProvider<T> {
}
