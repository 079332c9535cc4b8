package unnamed;

@ComposeMarker
public final class IntegerKeyMapper extends FunctionBase<Object> implements Function1<Integer, Object> {
    protected IntegerKeyMapper() {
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
