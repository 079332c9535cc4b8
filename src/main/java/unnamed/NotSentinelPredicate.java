package unnamed;

@ComposeMarker
public final class NotSentinelPredicate extends FunctionBase<Boolean> implements Function1<Object, Boolean> {
    protected NotSentinelPredicate() {
        super(0);
    }

    /**
     * True for every value except Sentinel.VALUE, which is compared by identity.
     */
    @Override
    public final Object isNotSentinel(Object obj) {
        return Boolean.valueOf(obj != Sentinel.VALUE);
    }
}
