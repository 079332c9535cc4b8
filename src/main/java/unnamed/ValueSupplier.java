/*
 * Interface with one method returning an untyped Object value.
 */
package unnamed;

public interface ValueSupplier {
    Object getValue();
}
