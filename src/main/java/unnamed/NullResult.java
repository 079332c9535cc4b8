package unnamed;

@ComposeMarker
public final class NullResult extends FunctionBase implements Function1 {
    @Override
    public final Object U(Object o) {
        return null;
    }

    protected NullResult() {
        super(0);
    }
}
