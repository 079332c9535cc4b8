package unnamed;

@ComposeMarker
public final class FalseSupplier2 extends FunctionBase<Boolean> implements Function0<Boolean> {
    /**
     * Always returns Boolean.FALSE, taking no arguments and changing nothing.
     */
    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    protected FalseSupplier2() {
        super(0);
    }
}
