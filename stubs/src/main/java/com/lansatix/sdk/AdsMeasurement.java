// Stand-in for a piece of the Lansatix bot-detection SDK (com.lansatix.sdk), which no registry serves;
// the tree holds the SDK's Draco, DracoApp, DracoAds and DracoMkt without their measurement core.
// DracoAds' base: an ad view's taps are measured as interactions.
package com.lansatix.sdk;

import android.view.View;
import org.json.JSONObject;

public abstract class AdsMeasurement extends MeasurementBase {

    AdsMeasurement(Product product, MeasurementHelper helper) {
        super(product, helper);
    }

    /** Measures each tap on the view. */
    void attachMeasure(View view, JSONObject extras, MeasureListener listener) {
        helper.measureOnTap(view, () -> measure(extras, listener));
    }
}
