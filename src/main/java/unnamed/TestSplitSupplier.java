/*
 * A supplier whose get returns a testing-package factory's result for null.
 */
package unnamed;

public final class TestSplitSupplier implements SupplierOf {

  @Override
  public final Object get() {
    return com.google.android.play.core.splitinstall.testing.q.a(null);
  }
}
