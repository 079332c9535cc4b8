// Stand-in for the LanroVia FraudEngine MobileTracker, which no registry serves. After the SDK's own
// precheck (BaseAPI) it runs the SDK's emulator, debugger, taint and monkey checks (DetectEmulation)
// on this device and reports their verdicts, with the device's build details, to the listener; the
// app's server judges the profile. LanroVia's own server, which the SDK's Fetch names, can't be had.
package com.lanrovia.FraudEngine;

import com.lanrovia.FraudEngine.AntiEmulation.DetectEmulation;
import com.lanrovia.FraudEngine.Interfaces.OnMobileTrackerResult;
import com.lanrovia.FraudEngine.Results.MobileTrackerResult;
import com.lanrovia.FraudEngine.Utilities.BaseAPI;
import com.lanrovia.FraudEngine.Utilities.LanroViaException;
import okhttp3.FormBody;

public final class MobileTracker {
    private MobileTracker() {
    }

    public static void performFraudCheck(OnMobileTrackerResult listener) throws LanroViaException {
        BaseAPI.performPrecheck();
        FormBody.Builder details = new FormBody.Builder();
        new DetectEmulation().checkEmulation(details);
        listener.onResult(new MobileTrackerResult(details.build()));
    }
}
