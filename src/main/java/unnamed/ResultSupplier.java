/*
 * Single-method interface whose get returns an untyped Object.
 */
package unnamed;

public interface ResultSupplier {
    Object get();
}
