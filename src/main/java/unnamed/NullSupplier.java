/*
 * Supplier whose get always throws NullPointerException and never returns a value.
 */
package unnamed;

public final class NullSupplier implements ResultSupplier {

  @Override
  public Object get() {
    throw new NullPointerException();
  }
}
