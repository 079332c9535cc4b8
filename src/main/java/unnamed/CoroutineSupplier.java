package unnamed;

public final class CoroutineSupplier implements TypedSource<kotlinx.coroutines.CoroutineDispatcher> {
    @Override
    public final kotlinx.coroutines.CoroutineDispatcher get() {
        throw null;
    }
}
