// Stand-in for AppsFlyer's licence verification add-on (com.appsflyer:lvl), which the registry does
// not serve. The AppsFlyer SDK links against it; there is no licence server here, so every check
// is refused.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    private AppsFlyerLVL() {
    }

    /** What a licence check answers: the signed response and its signature, or the failure. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("no licence server"));
    }
}
