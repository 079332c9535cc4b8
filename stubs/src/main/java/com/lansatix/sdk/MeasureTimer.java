// Stand-in for a piece of the Lansatix bot-detection SDK (com.lansatix.sdk), which no registry serves;
// the tree holds the SDK's Draco, DracoApp, DracoAds and DracoMkt without their measurement core.
// Times a measure; with nothing collected (see Measurements) there is nothing to time.
package com.lansatix.sdk;

final class MeasureTimer {
    private MeasureTimer() {
    }

    static void start() {
    }
}
