package unnamed;

@ScopeMarker
@ClassTypeAnnotation
public final class NullProvider implements TypedSource<kotlinx.coroutines.v> {
    @Override
    public final kotlinx.coroutines.v get() {
        // throw null raises a NullPointerException, so get() never returns a value.
        throw null;
    }
}
