/*
 * Work constraint controller fed by TrackerRegistry's network tracker. isConstrained selects work
 * specs whose a_7.a_4 is NetworkType.NOT_ROAMING, and isSatisfied judges each NetworkStatus.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.work.impl.model.WorkSpec;

public class NetworkNotRoamingController extends BaseConstraintController<NetworkStatus> {
    public static final String TAG = Logger3.createTag("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, WorkTaskExecutor taskExecutor) {
        super(TrackerRegistry.getInstance(context, taskExecutor).networkTracker);
    }

    @Override
    public final boolean isConstrained(WorkSpec workSpec) {
        return workSpec.a_7.a_4 == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isSatisfied(NetworkStatus state) {
        // Returns true when the network is disconnected; on API 24 and later it also returns true
        // when connected but notRoaming is false, as while roaming.
        boolean isNotMobile;
        if (Build.VERSION.SDK_INT < 24) {
            Logger3.getInstance().debug(TAG,
                    "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
            isNotMobile = !state.connected;
        } else {
            isNotMobile = !(state.connected && state.notRoaming);
        }
        return isNotMobile;
    }
}
