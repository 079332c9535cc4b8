/*
 * A constraint controller on the shared network tracker. It holds back work that needs an
 * unmetered network while the network is down or metered.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.work.impl.model.WorkSpec;

public class NetworkUnmeteredController extends ConstraintController<NetworkState> {
    public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
        super(TrackerRegistry.getInstance(context, taskExecutor).networkTracker);
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        NetworkType requiredNetworkType = workSpec.a_7.a_4;
        // TEMPORARILY_UNMETERED counts only on API 30 and above. On older releases, specs with
        // that type are not governed by this controller.
        return requiredNetworkType == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && requiredNetworkType == NetworkType.TEMPORARILY_UNMETERED);
    }

    @Override
    public final boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        // A connected but metered network gives true, so the work stays constrained. A
        // disconnected network gives true whatever its metered state.
        return !state.isConnected || state.isMetered;
    }
}
