/*
 * A constraint controller on the shared network tracker. It holds back work whose spec requires a
 * CONNECTED network until the tracked network state satisfies it.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.work.impl.model.WorkSpec;

public class NetworkConnectedController extends ConstraintController<NetworkState> {
    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super(TrackerRegistry.getInstance(context, taskExecutor).networkTracker);
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        // Only specs whose required type is exactly CONNECTED are governed here; other network
        // types are left to other controllers.
        return workSpec.a_7.a_4 == NetworkType.CONNECTED;
    }

    @Override
    public final boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        // Below API 26, being connected is enough. From API 26 on, the network must also be
        // validated, or the work stays constrained.
        if (Build.VERSION.SDK_INT < 26) {
            return !state.isConnected;
        }
        return (state.isConnected && state.isValidated) ? false : true;
    }
}
