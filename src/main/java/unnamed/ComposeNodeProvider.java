/*
 * Zero-argument Kotlin function that forwards each invoke call to a wrapped Function0, so every
 * call returns whatever the delegate returns at that moment. super(0) records the arity.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComposeNodeProvider extends Lambda<androidx.compose.ui.node.ComposeUiNode> implements Function0<androidx.compose.ui.node.ComposeUiNode> {
    public final Function0<androidx.compose.ui.node.ComposeUiNode> delegate;

    public ComposeNodeProvider(Function0<androidx.compose.ui.node.ComposeUiNode> delegate) {
        super(0);
        this.delegate = delegate;
    }

    @Override
    public final androidx.compose.ui.node.ComposeUiNode invoke() {
        return this.delegate.invoke();
    }
}
