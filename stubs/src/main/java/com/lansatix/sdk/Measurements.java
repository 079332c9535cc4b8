// Stand-in for a piece of the Lansatix bot-detection SDK (com.lansatix.sdk), which no registry serves;
// the tree holds the SDK's Draco, DracoApp, DracoAds and DracoMkt without their measurement core.
// The SDK's collection of the device's signals between measures. Their judging is done by the
// SDK's servers, which can't be had here: nothing is collected.
package com.lansatix.sdk;

import android.content.Context;

final class Measurements {
    /** Where Draco.init was called from. */
    static StackTraceElement[] stackTrace;

    private Measurements() {
    }

    static void start(Context context, ProductConfig config, Tracker tracker, DeviceState deviceState) {
    }

    static void clear() {
    }
}
