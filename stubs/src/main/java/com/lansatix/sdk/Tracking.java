// Stand-in for a piece of the Lansatix bot-detection SDK (com.lansatix.sdk), which no registry serves;
// the tree holds the SDK's Draco, DracoApp, DracoAds and DracoMkt without their measurement core.
// The SDK's automatic tracking of an activity's views and interactions. DracoApp starts it only
// while the SDK is READY, which it never is here (see DefaultTransport): nothing is tracked.
package com.lansatix.sdk;

import android.app.Activity;
import android.view.View;
import org.json.JSONObject;

final class Tracking {
    private Tracking() {
    }

    static void attach(Activity activity) {
    }

    static void release() {
    }

    static void trackInteractions() {
    }

    static void trackView(JSONObject extras) {
    }

    static void trackViews(View... views) {
    }
}
