package unnamed;

public final class CoroutineSupplier implements TypedSource<kotlinx.coroutines.v> {
    @Override
    public final kotlinx.coroutines.v get() {
        throw null;
    }
}
