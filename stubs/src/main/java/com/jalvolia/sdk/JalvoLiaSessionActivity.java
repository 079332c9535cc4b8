// Stand-in for the JalvoLia face-scan SDK (com.jalvolia.sdk), which no registry serves. Only the
// members the app calls. There is no scanner here: the SDK never initializes, so no face scan
// (and no liveness check) can pass.
package com.jalvolia.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class JalvoLiaSessionActivity {
    private JalvoLiaSessionActivity() {}

    /** No scanner here: the processor is told, on the main thread, that the session failed. */
    public static void createAndLaunchSession(Context context, JalvoLiaFaceScanProcessor processor, String sessionToken) {
        new Handler(Looper.getMainLooper()).post(() -> processor.processSessionWhileJalvoLiaSDKWaits(
                new JalvoLiaSessionResult(JalvoLiaSessionStatus.UNKNOWN_INTERNAL_ERROR, ""),
                new JalvoLiaFaceScanResultCallback()));
    }
}
