// Stand-in for a piece of the Lansatix bot-detection SDK (com.lansatix.sdk), which no registry serves;
// the tree holds the SDK's Draco, DracoApp, DracoAds and DracoMkt without their measurement core.
// The one measure being taken: its product, mode, payload, listener and session, cleared by
// Draco.reset.
package com.lansatix.sdk;

import org.json.JSONObject;

final class DefaultTracker implements Tracker {
    private final DefaultProductConfig config;
    private Product product;
    private MeasureMode mode;
    private JSONObject payload;
    private MeasureListener listener;
    private Session.Info info;

    DefaultTracker(DefaultProductConfig config) {
        this.config = config;
    }

    /** Takes the product and mode when the configuration enables the product. */
    boolean canMeasure(Product product, MeasureMode mode) {
        if (!config.isProductEnabled(product)) {
            return false;
        }
        this.product = product;
        this.mode = mode;
        return true;
    }

    void clear() {
        product = null;
        mode = null;
        payload = null;
        listener = null;
        info = null;
    }

    Product getProduct() {
        return product;
    }

    MeasureMode getMode() {
        return mode;
    }

    JSONObject getPayload() {
        return payload;
    }

    void setPayload(JSONObject payload) {
        this.payload = payload;
    }

    MeasureListener getListener() {
        return listener;
    }

    void setListener(MeasureListener listener) {
        this.listener = listener;
    }

    Session.Info getInfo() {
        return info;
    }

    void setInfo(Session.Info info) {
        this.info = info;
    }
}
