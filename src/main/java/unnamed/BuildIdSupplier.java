/*
 * Supplies the build id read from the held BuildInfo on every get call.
 */
package unnamed;

import io.embrace.android.embracesdk.BuildInfo;

import java.util.function.Supplier;

/**
 * BuildIdSupplier: provides the build id from BuildInfo.
 */
public final class BuildIdSupplier implements Supplier {
    public final int kind;
    public final BuildInfo buildInfo;

    public BuildIdSupplier(BuildInfo buildInfo, int kind) {
        this.kind = kind;
        this.buildInfo = buildInfo;
    }

    @Override
    public final Object get() {
        // Every kind value, known or not, falls to the default branch and returns the build id.
        switch (kind) {
            default:
                return this.buildInfo.getBuildId();
        }
    }
}
