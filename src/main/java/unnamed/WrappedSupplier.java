/*
 * Adapts a Function0 to a LayoutNode-typed Function0 by returning the delegate's result from each
 * invoke, with no cast or check.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class WrappedSupplier extends LambdaBase<androidx.compose.ui.node.LayoutNode> implements Function0<androidx.compose.ui.node.LayoutNode> {
    public final Function0 delegate;

    public WrappedSupplier(Function0 function0) {
        super(0);
        this.delegate = function0;
    }

    @Override
    public final Object invoke() {
        return delegate.invoke();
    }
}
