// Stand-in for a piece of the Lansatix bot-detection SDK (com.lansatix.sdk), which no registry serves;
// the tree holds the SDK's Draco, DracoApp, DracoAds and DracoMkt without their measurement core.
// The measuring classes' helper: measures taken on a view's taps.
package com.lansatix.sdk;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

final class MeasurementHelper {

    /** Runs the measure on each tap of the view, before the view handles the tap. */
    @SuppressLint("ClickableViewAccessibility")
    void measureOnTap(View view, Runnable measure) {
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                measure.run();
            }
            return false;
        });
    }
}
