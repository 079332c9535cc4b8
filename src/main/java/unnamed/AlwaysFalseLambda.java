package unnamed;

import kotlin.jvm.internal.Lambda;

public final class AlwaysFalseLambda extends Lambda<Boolean> implements NullaryFunction<Boolean> {
    protected AlwaysFalseLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
