// Stand-in for a piece of the Lansatix bot-detection SDK (com.lansatix.sdk), which no registry serves;
// the tree holds the SDK's Draco, DracoApp, DracoAds and DracoMkt without their measurement core.
// What DracoApp, DracoAds and DracoMkt share: their product, and the measures they hand to Draco.
package com.lansatix.sdk;

import android.view.View;
import org.json.JSONObject;

public abstract class MeasurementBase {
    final Product product;
    final MeasurementHelper helper;

    MeasurementBase(Product product, MeasurementHelper helper) {
        this.product = product;
        this.helper = helper;
    }

    void measure(JSONObject extras, MeasureListener listener) {
        Draco.beginMeasure(product, MeasureMode.PASSIVE, false, extras, listener);
    }

    void activeMitigation(JSONObject extras, ActiveMitigationListener listener) {
        Draco.beginMeasure(product, MeasureMode.ACTIVE, true, extras, listener);
    }

    /** Measures each tap on the view, with the listener told first. */
    void attachActiveMitigation(View view, JSONObject extras, ActiveMitigationListener listener) {
        helper.measureOnTap(view, () -> activeMitigation(extras, listener));
    }
}
