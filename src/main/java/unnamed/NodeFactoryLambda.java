package unnamed;

public final class NodeFactoryLambda extends LambdaBase<androidx.compose.ui.node.v> implements NoArgFunction<androidx.compose.ui.node.v> {

    public final NoArgFunction factory;

    public NodeFactoryLambda(NoArgFunction factory) {
        super(0);
        this.factory = factory;
    }

    @Override
    public final androidx.compose.ui.node.v invoke() {
        // The cast throws ClassCastException if the factory returns another type.
        return (androidx.compose.ui.node.v) factory.invoke();
    }


}
