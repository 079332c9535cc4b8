package com.lansatix.sdk;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class used for sending page view events.
 *
 * You can get access to shared instance (singleton) {@code DracoMkt.sharedInstance}
 * <br />
 * Measure a page view
 * <pre><code>
 *   String pageUrl = // Use the page url you want to tag.
 *   DracoMktConfig config = // setup DracoMktConfig;
 *   DracoMkt.sharedInstance.measurePageView(pageUrl, config);
 * </code></pre>
 * <br />
 *
 *
 */
public class DracoMkt extends MeasurementBase {
    /**
     * Shared instance of DracoMkt class. This instance must be used in all your calls.
     */
    public static final DracoMkt sharedInstance = new DracoMkt(new MeasurementHelper());

    DracoMkt(MeasurementHelper helper) {
        super(Product.MKT, helper);
    }

    /**
     * This method measure on page view event.
     *
     * @param pageURL the URL of the page that should be measured.
     * @param config is the config info needed to use when measuring. Must be initialized using {@code DracoMktConfig} constructor.
     */
    public void measurePageView(
            @NonNull String pageURL,
            @NonNull DracoMktConfig config) {
        measurePageView(pageURL, config, null, null);
    }


    /**
     * This method measure on page view event.
     *
     * @param pageURL the URL of the page that should be measured.
     * @param config is the config info needed to use when measuring. Must be initialized using {@code DracoMktConfig} constructor.
     * @param listener listener that will be called on success or on error. Can be null.
     */
    public void measurePageView(
            @NonNull String pageURL,
            @NonNull DracoMktConfig config,
            MeasureListener listener) {
        measurePageView(pageURL, config, listener, null);
    }


    /**
     * This method measure on page view event.
     *
     * @param pageURL the URL of the page that should be measured.
     * @param config is the config info needed to use when measuring. Must be initialized using {@code DracoMktConfig} constructor.
     * @param listener listener that will be called on success or on error. Can be null.
     * @param extras additional data that will be used in your server.
     */
    public void measurePageView(@NonNull String pageURL, @NonNull DracoMktConfig config, @Nullable MeasureListener listener, @Nullable JSONObject extras) {
        // When the product is not usable, nothing is measured and the listener gets that status as an
        // error.
        DracoInfo dracoInfoStatus = Draco.checkProduct(product);

        if (dracoInfoStatus.getCode() != DracoInfo.STATUS_CODE_OK) {
            if (listener != null) Draco.postMeasureError(listener, dracoInfoStatus, extras);
            return;
        }

        if (extras == null) extras = new JSONObject();
        Context context = Draco.getContext();

        String packageName = context.getPackageName();

        try {
            extras.put("sr", config.supplierID)
                    .put("pp", config.publisherID)
                    .put("ac", config.campaign)
                    .put("_page", pageURL)
                    .put("page", pageURL)
                    .put("de", DeviceIdentifier.of(context).value)
                    .put("et", "pgv")
                    .put("ap", packageName);
        } catch (JSONException e) {
            Log.e("DEBUG", e.getMessage());
        }

        measure(extras, listener);
    }
}
