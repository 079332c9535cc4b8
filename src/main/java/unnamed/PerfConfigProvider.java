/*
 * Supplies the result of ConfigResolver.getInstance(). Intrinsics.checkNotNull throws a
 * NullPointerException if that call returns null, so null is never passed on.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PerfConfigProvider implements TypedSource<com.google.firebase.perf.config.ConfigResolver> {
    public final PerfModule module;

    public PerfConfigProvider(PerfModule module) {
        this.module = module;
    }

    @Override
    public final com.google.firebase.perf.config.ConfigResolver get() {
        com.google.firebase.perf.config.ConfigResolver config = com.google.firebase.perf.config.ConfigResolver.getInstance();
        Intrinsics.checkNotNull(config);
        return config;
    }
}
