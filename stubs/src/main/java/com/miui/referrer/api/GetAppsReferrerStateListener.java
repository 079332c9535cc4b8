// Stand-in for the listener of Xiaomi's GetApps install-referrer library (com.miui.referrer), which
// the registry does not serve. The AppsFlyer SDK implements it; the JVM that hosts the tests checks
// that link when AppsFlyer starts, where a device would not. The library's client is not here, so
// AppsFlyer finds no GetApps store and reads no Xiaomi referrer, as on a device without it.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
