/*
 * Dispatcher source whose get always throws a NullPointerException instead of returning a value.
 */
package unnamed;

@ScopeMarker
@ClassTypeAnnotation
public final class NullProvider implements TypedSource<kotlinx.coroutines.CoroutineDispatcher> {
    @Override
    public final kotlinx.coroutines.CoroutineDispatcher get() {
        throw null;
    }
}
