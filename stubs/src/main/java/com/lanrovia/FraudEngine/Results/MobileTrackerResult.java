// Stand-in for the LanroVia FraudEngine result, which no registry serves: the device's build details
// and the verdicts of the SDK's checks (DetectEmulation.checkEmulation): taint analysis (mtii), monkey
// input (mtjj), a debugger (mtkk), emulator traces (mtll) and an emulator build (mtpp), each "true",
// "false" or "null" when its check failed.
package com.lanrovia.FraudEngine.Results;

import android.os.Build;
import okhttp3.FormBody;

public final class MobileTrackerResult {
    public final String manufacturer = Build.MANUFACTURER;
    public final String model = Build.MODEL;
    public final String fingerprint = Build.FINGERPRINT;
    public final String hardware = Build.HARDWARE;
    public final int sdk = Build.VERSION.SDK_INT;
    public String mtii;
    public String mtjj;
    public String mtkk;
    public String mtll;
    public String mtpp;

    public MobileTrackerResult(FormBody verdicts) {
        for (int i = 0; i < verdicts.size(); i++) {
            String value = verdicts.value(i);
            switch (verdicts.name(i)) {
                case "mtii": mtii = value; break;
                case "mtjj": mtjj = value; break;
                case "mtkk": mtkk = value; break;
                case "mtll": mtll = value; break;
                case "mtpp": mtpp = value; break;
                default: break;
            }
        }
    }
}
