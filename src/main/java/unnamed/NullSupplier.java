package unnamed;

public final class NullSupplier implements ResultSupplier {

  @Override
  public Object get2() {
    // Always throws; no value is ever returned.
    throw new NullPointerException();
  }
}
