// Stand-in for a piece of the Lansatix bot-detection SDK (com.lansatix.sdk), which no registry serves;
// the tree holds the SDK's Draco, DracoApp, DracoAds and DracoMkt without their measurement core.
// Follows the activity Draco.init is given, for Tracking; nothing is tracked here (see Tracking).
package com.lansatix.sdk.internal;

import android.app.Activity;

public final class ActivityHooks {
    private ActivityHooks() {
    }

    public static void register(Activity activity) {
    }

    public static void unregister() {
    }
}
