/*
 * A TypedHolder2 whose get always throws IllegalStateException and never returns a value.
 */
package unnamed;

public final class FailingProvider<T> implements TypedHolder2<T> {
    @Override
    public final T get() {
        throw new IllegalStateException();
    }
}
