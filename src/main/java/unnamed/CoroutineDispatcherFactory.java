package unnamed;

public final class CoroutineDispatcherFactory implements TypedSource<kotlinx.coroutines.v> {
    @Override
    public final Object get() {
        throw null;
    }
}
