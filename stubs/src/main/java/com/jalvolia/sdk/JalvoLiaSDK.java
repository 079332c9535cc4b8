// Stand-in for the JalvoLia face-scan SDK (com.jalvolia.sdk), which no registry serves. Only the
// members the app calls. There is no scanner here: the SDK never initializes, so no face scan
// (and no liveness check) can pass.
package com.jalvolia.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class JalvoLiaSDK {
    private static JalvoLiaCustomization customization;
    private static JalvoLiaCustomization lowLightCustomization;
    private static JalvoLiaCustomization dynamicDimmingCustomization;

    private JalvoLiaSDK() {}

    public abstract static class InitializeCallback {
        public abstract void onCompletion(boolean isSuccess);
    }

    /** Always reports failure (on the main thread): the stand-in has no scanner. */
    public static void initializeInProductionMode(Context context, String productionKeyText,
            String deviceKeyIdentifier, String publicFaceScanEncryptionKey, InitializeCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompletion(false));
    }

    public static String createJalvoLiaAPIUserAgentString(String sessionId) {
        return "jalvolia-standin|" + (sessionId == null ? "" : sessionId);
    }

    public static void setCustomization(JalvoLiaCustomization value) { customization = value; }

    public static void setLowLightCustomization(JalvoLiaCustomization value) { lowLightCustomization = value; }

    public static void setDynamicDimmingCustomization(JalvoLiaCustomization value) { dynamicDimmingCustomization = value; }
}
