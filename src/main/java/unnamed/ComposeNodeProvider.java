package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComposeNodeProvider extends Lambda<androidx.compose.ui.node.k> implements Function0<androidx.compose.ui.node.k> {
    public final Function0<androidx.compose.ui.node.k> delegate;

    /**
     * Arity 0 matches Function0. invoke forwards to delegate on every call and never caches the
     * result.
     */
    public ComposeNodeProvider(Function0<androidx.compose.ui.node.k> delegate) {
        super(0);
        this.delegate = delegate;
    }

    @Override
    public final androidx.compose.ui.node.k invoke() {
        return this.delegate.invoke();
    }
}
