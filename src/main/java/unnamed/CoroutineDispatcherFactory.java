/*
 * TypedSource for a CoroutineDispatcher whose get always exits by throwing.
 */
package unnamed;

public final class CoroutineDispatcherFactory implements TypedSource<kotlinx.coroutines.CoroutineDispatcher> {
    @Override
    public final Object get() {
        throw null;
    }
}
