package unnamed;

/**
 * Takes two arguments and always returns null. A first argument that is not a Number throws
 * ClassCastException.
 */
@ComposeMarker
public final class NullFunction2 extends ci9 implements a37 {
    protected NullFunction2() {
        super(0);
    }

    @Override
    public final Object Q0(Object first, Object second) {
        ((Number) first).intValue();
        return null;
    }
}
