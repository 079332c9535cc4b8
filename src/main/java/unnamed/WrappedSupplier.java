package unnamed;

public final class WrappedSupplier extends LambdaBase<androidx.compose.ui.node.v> implements NoArgFunction<androidx.compose.ui.node.v> {
    public final NoArgFunction delegate;

    public WrappedSupplier(NoArgFunction function0) {
        super(0);
        this.delegate = function0;
    }

    @Override
    public final Object invoke() {
        return delegate.invoke();
    }
}
