/*
 * ThreadFactory that gives every thread it creates the same name and daemon flag, both fixed at
 * construction.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import kotlin.jvm.internal.Intrinsics;

public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final boolean daemon;

    public NamedThreadFactory(String str, boolean z) {
        this.name = str;
        this.daemon = z;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String str = this.name;
        boolean z = this.daemon;
        byte[] bArr = InternalUtil.BYTES;
        // A null name fails here with Kotlin's null-parameter exception, before any thread is
        // created.
        Intrinsics.checkNotNullParameter(str, "$name");
        Thread thread = new Thread(runnable, str);
        // The daemon flag must be set before the caller starts the thread.
        thread.setDaemon(z);
        return thread;
    }
}
