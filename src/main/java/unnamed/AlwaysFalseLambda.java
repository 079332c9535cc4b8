package unnamed;

@ComposeMarker
public final class AlwaysFalseLambda extends FunctionBase<Boolean> implements NullaryFunction<Boolean> {
    protected AlwaysFalseLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
