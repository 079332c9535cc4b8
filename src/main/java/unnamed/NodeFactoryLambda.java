/*
 * Zero-argument function that defers to a wrapped factory and casts the factory's result to
 * LayoutNode.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NodeFactoryLambda extends LambdaBase<androidx.compose.ui.node.LayoutNode> implements Function0<androidx.compose.ui.node.LayoutNode> {

    public final Function0 factory;

    public NodeFactoryLambda(Function0 factory) {
        super(0);
        this.factory = factory;
    }

    @Override
    public final androidx.compose.ui.node.LayoutNode invoke() {
        // A ClassCastException results if the factory returns anything other than a LayoutNode.
        return (androidx.compose.ui.node.LayoutNode) factory.invoke();
    }


}
