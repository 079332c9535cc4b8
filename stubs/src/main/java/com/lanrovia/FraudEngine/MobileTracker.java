// Stand-in for the LanroVia FraudEngine MobileTracker, which no registry serves. It reports the
// device's build details to the listener; the server judges the fraud profile.
package com.lanrovia.FraudEngine;

import com.lanrovia.FraudEngine.Interfaces.OnMobileTrackerResult;
import com.lanrovia.FraudEngine.Results.MobileTrackerResult;

public final class MobileTracker {
    private MobileTracker() {
    }

    public static void performFraudCheck(OnMobileTrackerResult listener) {
        if (LanroVia.getInstance().getActivity() == null) {
            throw new IllegalStateException("LanroVia activity not set");
        }
        listener.onResult(new MobileTrackerResult());
    }
}
