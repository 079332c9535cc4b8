package unnamed;

@ComposeMarker
public final class NullReturningFunction extends FunctionBase implements Function2 {
    /**
     * The cast throws for a non-Number first argument, and the result is always null.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        ((Number) first).intValue();
        return null;
    }

    protected NullReturningFunction() {
        super(0);
    }
}
