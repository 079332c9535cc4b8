/*
 * Supplies the Android Context held by a SplitContextHolder, reading it on each get call rather
 * than at construction, so a context set later is still seen.
 */
package unnamed;

import android.content.Context;

public final class ApplicationContextFactory implements ResultSupplier {
    public final SplitContextHolder holder;

    public ApplicationContextFactory(SplitContextHolder splitContextHolder) {
        this.holder = splitContextHolder;
    }

    @Override
    public final Object get() {
        Context context = this.holder.context;
        ProviderChecks.checkNotNull(context);
        return context;
    }
}
