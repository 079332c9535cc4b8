/*
 * Abstract ValueSource subclass that marks isAvailable final, so no subclass can override it.
 */
package unnamed;

public abstract class AbstractPlaceholder<T> extends ValueSource<T> {
    @Override
    public final boolean isAvailable() {
        throw null;
    }

    public AbstractPlaceholder() {
    }
}
