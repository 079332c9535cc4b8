package unnamed;

@ComposeMarker
public final class ThrowingFunction0 extends ci9<Object> implements Function0<Object> {
    protected ThrowingFunction0() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // invoke always throws NullPointerException and never returns a value.
        throw null;
    }
}
