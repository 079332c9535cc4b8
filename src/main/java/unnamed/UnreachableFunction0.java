package unnamed;

@ComposeMarker
public final class UnreachableFunction0 extends ci9<Object> implements Function0<Object> {
    protected UnreachableFunction0() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // invoke never returns normally; every call ends by throwing.
        Intrinsics.m();
        throw null;
    }
}
