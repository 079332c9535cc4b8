package unnamed;

import android.content.Context;

import com.google.android.play.core.splitinstall.e0;
import kotlin.jvm.internal.Intrinsics;

public final class SplitManagerProvider implements ResultSupplier {
    public final SplitContextHolder contextHolder;

    @Override
    public final Object get() {
        Context context = this.contextHolder.context;
        e0 instance;
        // Locking on e0.class makes sure only one instance is ever created across threads; later
        // calls ignore the holder's context.
        synchronized (e0.class) {
            if (e0.a_10 == null) {
                e0.a_10 = new e0(context, DefaultProvider.INSTANCE);
            }
            instance = e0.a_10;
        }
        Intrinsics.checkNotNull(instance);
        return instance;
    }

    public SplitManagerProvider(SplitContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }
}
