/*
 * Declares a final generic class over T with no fields or methods.
 */
package unnamed;

public final class GenericHolder<T> {
    public GenericHolder() {
    }
}
