package unnamed;

@ComposeMarker
public final class NullIntegerMapper extends FunctionBase<Object> implements Function1<Integer, Object> {
    protected NullIntegerMapper() {
        super(0);
    }

    /**
     * Unboxes the argument and then always throws a NullPointerException; it never returns.
     */
    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        throw null;
    }
}
