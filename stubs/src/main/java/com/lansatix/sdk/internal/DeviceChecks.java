// Stand-in for a piece of the Lansatix bot-detection SDK (com.lansatix.sdk), which no registry serves;
// the tree holds the SDK's Draco, DracoApp, DracoAds and DracoMkt without their measurement core.
// What Draco.init checks of the device: its API level and the app's permissions.
package com.lansatix.sdk.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class DeviceChecks {
    public static final int apiLevel = Build.VERSION.SDK_INT;

    private DeviceChecks() {
    }

    public static boolean hasPermission(String permission, Context context) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
