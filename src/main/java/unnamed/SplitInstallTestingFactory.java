/*
 * Builds a split-install testing object each time get() is called. It takes the context from the
 * application-context factory's module, and gets a parent directory and a split-install manager
 * from their suppliers. The dispatcher supplier is wrapped through DoubleCheckProvider2.asLazy
 * rather than read at that point.
 */
package unnamed;

import android.content.Context;

import com.google.android.play.core.splitinstall.p;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class SplitInstallTestingFactory implements ResultSupplier
{
 
    /**
     * The constructor only accepts an ApplicationContextFactory here, so the cast in get() always
     * succeeds for instances built through it.
     */
    public final ResultSupplier contextSource;
    public final ResultSupplier fileSource;
    public final ResultSupplier splitInstallSource;
    public final ResultSupplier dispatcherSource;

    @Override
    public final Object get() {
        // Reads the context field directly instead of calling get() on the supplier.
        Context context = ((ApplicationContextFactory)this.contextSource).module.context;
        // Throws if the module has no context, before the other suppliers are asked for anything.
        Intrinsics.checkNotNull(context);
        File globalParentFile = (File )this.fileSource.get();
        p splitInstallManager = (p)this.splitInstallSource.get();
        // Only the wrapper is created here, and the dispatcher supplier's get() is not called by
        // this method.
        SupplierOf dispatcher = DoubleCheckProvider2.asLazy(this.dispatcherSource);
        // Returns a new instance on every call, so callers that want a single shared one must
        // cache it themselves.
        return new com.google.android.play.core.splitinstall.testing.a(
            context, globalParentFile, splitInstallManager, dispatcher);
    }

    public SplitInstallTestingFactory(ApplicationContextFactory applicationContextFactory, ResultSupplier globalParentDirectoryFactory, ResultSupplier splitInstallManagerFactory, DispatcherFactory dispatcherFactory) {
        this.contextSource = applicationContextFactory;
        this.fileSource = globalParentDirectoryFactory;
        this.splitInstallSource = splitInstallManagerFactory;
        this.dispatcherSource = dispatcherFactory;
    }
}
