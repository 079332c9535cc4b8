package unnamed;

/**
 * Returns the constructor value unchanged on every get, including null.
 */
public final class ValueProvider<T> implements TypedHolder2<T>, LazyValue<T> {
  public final Object value;

  public ValueProvider(Object value) {
    this.value = value;
  }

  @Override
  public final Object get() {
    return value;
  }
}
