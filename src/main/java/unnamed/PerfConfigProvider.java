package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PerfConfigProvider implements TypedSource<com.google.firebase.perf.config.a> {
    public final PerfModule module;

    public PerfConfigProvider(PerfModule module) {
        this.module = module;
    }

    @Override
    public final com.google.firebase.perf.config.a get() {
        com.google.firebase.perf.config.a config = com.google.firebase.perf.config.a.e();
        Intrinsics.checkNotNull(config);
        return config;
    }
}
