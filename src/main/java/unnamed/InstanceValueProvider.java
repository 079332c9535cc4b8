/*
 * Every get call returns the same object given at construction, unchanged and unchecked.
 */
package unnamed;

public final class InstanceValueProvider<T> implements TypedHolder2<T> {
  public final Object value;

  public InstanceValueProvider(Object value) {
    this.value = value;
  }

  @Override
  public final Object get() {
    return value;
  }
}
