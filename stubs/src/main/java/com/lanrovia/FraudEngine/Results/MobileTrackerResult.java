// Stand-in for the LanroVia FraudEngine result, which no registry serves: the device's build details.
package com.lanrovia.FraudEngine.Results;

import android.os.Build;

public final class MobileTrackerResult {
    public final String manufacturer = Build.MANUFACTURER;
    public final String model = Build.MODEL;
    public final String fingerprint = Build.FINGERPRINT;
    public final String hardware = Build.HARDWARE;
    public final int sdk = Build.VERSION.SDK_INT;
}
