/*
 * Stream provider that returns arg's defaultStream whatever the kind, because the switch has only
 * a default branch.
 */
package unnamed;

import com.leanplum.internal.ActionArg;
import com.leanplum.internal.VarCache;

import java.io.InputStream;

public final class StreamProviderImpl implements VarCache.StreamProvider {

    public final int kind;

    public final ActionArg arg;

    @Override
    public final InputStream openStream() {
        switch (kind) {
            default:
                return arg.defaultStream();
        }
    }
    /**
     * kind is stored but never changes the stream that openStream returns.
     */
    public StreamProviderImpl(ActionArg instance, int kind) {
        this.kind = kind;
        this.arg = instance;
    }
}
