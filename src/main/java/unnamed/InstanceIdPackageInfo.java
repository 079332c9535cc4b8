/*
 * Reads this app's package info and caches its versionCode and versionName as strings. A failed
 * package lookup is logged and yields null. The class also derives a sender id from a
 * FirebaseApp's options. The version fields stay null until refreshVersionInfo finds the package.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class InstanceIdPackageInfo {
    public final Context context;
    public String versionCode;
    public String versionName;
    public int secondaryStatus = 0;
    public int status;

    public InstanceIdPackageInfo(Context context) {
        this.context = context;
    }

    public final PackageInfo getPackageInfo(String str) {
        try {
            return this.context.getPackageManager().getPackageInfo(str, 0);
        } catch (PackageManager.NameNotFoundException e) {
            String valueOf = String.valueOf(e);
            // Sizes the builder for the 23-char prefix plus the exception text, so appending needs
            // no regrowth.
            StringBuilder stringBuilder = new StringBuilder(valueOf.length() + 23);
            stringBuilder.append("Failed to find package ");
            stringBuilder.append(valueOf);
            Log.w("FirebaseInstanceId", stringBuilder.toString());
            // Callers must handle null. refreshVersionInfo then leaves both version fields as they
            // were.
            return null;
        }
    }

    /**
     * Synchronized, so the two version fields are written together relative to other callers
     * locking on this object.
     */
    public final synchronized void refreshVersionInfo() {
        PackageInfo info = getPackageInfo(this.context.getPackageName());
        if (info != null) {
            // Stores the code as text, so a versionCode of 42 becomes "42".
            this.versionCode = Integer.toString(info.versionCode);
            this.versionName = info.versionName;
        }
    }

    /**
     * Uses the GCM sender id when it is non-null. Otherwise the application id is returned as is
     * unless it starts with "1:", in which case the second colon field is used: 1:123:x gives 123,
     * while "1:" or "1::x" gives null.
     */
    public static String getSenderId(com.google.firebase.FirebaseApp app) {
        String str = app.getOptions().getGcmSenderId();
        if (str != null) {
            return str;
        }
        str = app.getOptions().getApplicationId();
        if (!str.startsWith("1:")) {
            return str;
        }
        // split drops trailing empty strings, which is why "1:" yields a single part.
        String[] parts = str.split(":");
        if (parts.length < 2) {
            return null;
        }
        str = parts[1];
        // "1::x" splits into "1", "" and "x", so the empty middle field maps to null.
        return str.isEmpty() ? null : str;
    }
}
