package unnamed;

import android.content.Context;

import com.google.android.play.core.splitinstall.t;
import kotlin.jvm.internal.Intrinsics;

public final class SplitManagerProvider implements ResultSupplier {
    public final SplitContextHolder contextHolder;

    @Override
    public final Object get() {
        Context context = this.contextHolder.context;
        // t.b locks on t.class, so only one instance is ever created across threads; later calls
        // ignore the holder's context.
        t instance = t.b(context);
        Intrinsics.checkNotNull(instance);
        return instance;
    }

    public SplitManagerProvider(SplitContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }
}
