package com.lansatix.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * This interface indicate a listener of measurement error or success.
 * @see #onMeasureError(DracoInfo, JSONObject)
 * @see #onMeasureEnd(JSONObject)
 */
public interface MeasureListener {
    /**
     * Called when an error occur in the measurement
     * @param dracoInfo - Draco information
     * @param error - Error details
     */
    void onMeasureError(@NonNull DracoInfo dracoInfo, @Nullable JSONObject error);

    /**
     * Called when measurement is ended successfully
     * @param result - Measurement result
     */
    void onMeasureEnd(@Nullable JSONObject result);
}
