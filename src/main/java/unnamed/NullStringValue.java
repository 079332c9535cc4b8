package unnamed;

public final class NullStringValue implements ValueState<String> {
  @Override
  public final Object getValue() {
    return null;
  }
}
