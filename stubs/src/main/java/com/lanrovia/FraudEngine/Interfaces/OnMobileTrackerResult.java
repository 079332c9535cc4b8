// Stand-in for the LanroVia FraudEngine result callback, which no registry serves.
package com.lanrovia.FraudEngine.Interfaces;

import com.lanrovia.FraudEngine.Results.MobileTrackerResult;

public abstract class OnMobileTrackerResult {
    public abstract void onResult(MobileTrackerResult result);
}
