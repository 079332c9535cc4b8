package unnamed;

@ComposeMarker
public final class NothingFunction extends FunctionBase<Object> implements Function1<Integer, Object> {
  protected NothingFunction() {
    super(0);
  }
  
  @Override
  public final Object invoke(Object o) {
    ((Number) o).intValue();
    throw null;
  }
}
