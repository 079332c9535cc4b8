// Stand-in for Fabric's CommonUtils (io.fabric.sdk.android.services.common.CommonUtils), which the
// registry does not serve. Only isRooted, which the app's fraud check calls; it checks the device the
// same way: test-keys builds off the emulator, a Superuser app, or an su binary off the emulator.
package io.fabric.sdk.android.services.common;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.io.File;

public class CommonUtils {

    public static boolean isRooted(Context context) {
        boolean emulator = isEmulator(context);
        String buildTags = Build.TAGS;
        if (!emulator && buildTags != null && buildTags.contains("test-keys")) {
            return true;
        }
        if (new File("/system/app/Superuser.apk").exists()) {
            return true;
        }
        return !emulator && new File("/system/xbin/su").exists();
    }

    private static boolean isEmulator(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return "sdk".equals(Build.PRODUCT) || "google_sdk".equals(Build.PRODUCT) || androidId == null;
    }
}
