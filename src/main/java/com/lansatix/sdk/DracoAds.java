package com.lansatix.sdk;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class used for sending ads measurements.
 *
 * You can get access to shared instance (singleton) {@code DracoAds.sharedInstance}
 * <br />
 * Measure an impression
 * <pre><code>
 *   DracoAdsConfig config = // setup DracoAdsConfig;
 *   DracoAds.sharedInstance.measureImpression(config);
 * </code></pre>
 * <br />
 * Measure manually an interaction
 * <pre><code>
 *   DracoAdsConfig config = // setup DracoAdsConfig;
 *   DracoAds.sharedInstance.measureInteraction(config);
 * </code></pre>
 * <br />
 *  Also, you can measure the interaction when {@code onAdClicked} is called:
 *  <pre><code>
 *      //Setup ad listener
 *      interstitialAd.setAdListener(new AdListener() {
 *          @Override
 *          public void onAdClosed() {
 *              // App or user closed the interstitial ad. Can resume any paused actions/threads here
 *          }
 *
 *          @Override
 *          public void onAdClicked() {
 *              DracoAdsConfig config = // setup DracoAdsConfig;
 *              DracoAds.sharedInstance.measureInteraction(config);
 *          }});
 *
 *          //Load and display ad
 *          interstitialAd.loadAd(new AdRequest());
 *          interstitialAd.displayAd(<activity>);
 *  </code></pre>
 *
 *
 */
public class DracoAds extends AdsMeasurement {
    /**
     * Shared instance of DracoAds class. This instance must be used in all your calls.
     */
    public static final DracoAds sharedInstance = new DracoAds(new MeasurementHelper());

    /**
     * Fills extras in place with the config fields, the device id, the action code and the package
     * name. A caller's JSONObject is mutated and its own values under these keys are overwritten.
     */
    @NonNull
    private JSONObject buildPayload(@NonNull DracoAdsConfig config, @NonNull DracoAdsConfig.Action action, @Nullable JSONObject extras) {
        if (extras == null) extras = new JSONObject();
        // Assumes init has stored a context. Callers reach this only after checkProduct reports
        // OK, which requires READY.
        Context context = Draco.getContext();

        try {
            extras.put("sr", config.supplierID)
                    .put("pp", config.publisherID)
                    .put("ac", config.campaign)
                    .put("ai", config.advertiserID)
                    .put("pi", config.adsID)
                    .put("de", DeviceIdentifier.of(context).value)
                    .put("md", config.media != null ? config.media.code : null)
                    .put("dm", config.size != null ? config.size.label : null)
                    .put("et", action.code)
                    .put("ap", context.getPackageName())
            ;
        } catch (JSONException e) {
            Log.e("DEBUG", e.getMessage());
        }

        return extras;
    }

    DracoAds(MeasurementHelper helper) {
        super(Product.ADS, helper);
    }

    /**
     * This method measure on impression.
     *
     * @param config is the config info needed to use when measuring. Must be initialized using
     *               {@code DracoAdsConfig} constructor。
     * @param listener listener that will be called on success or on error. Can be null.
     * @param extras additional data that will be used in your server.
     *
     * @see DracoAdsConfig
     */
    public void measureImpression(
            @NonNull DracoAdsConfig config,
            @Nullable MeasureListener listener,
            @Nullable JSONObject extras) {

        // If the product is not enabled or the SDK is not READY, the call measures nothing and the
        // listener gets that status as an error.
        DracoInfo dracoInfoStatus = Draco.checkProduct(product);

        if (dracoInfoStatus.getCode() != DracoInfo.STATUS_CODE_OK) {
            if (listener != null) Draco.postMeasureError(listener, dracoInfoStatus, extras);
            return;
        }

        measure(buildPayload(config, DracoAdsConfig.Action.IMPRESSION, extras), listener);
    }

    /**
     * This method measure on interaction.
     *
     * @param config is the config info needed to use when measuring. Must be initialized using
     *               {@code DracoAdsConfig} constructor。
     * @param listener listener that will be called on success or on error. Can be null.
     * @param extras additional data that will be used in your server.
     *
     * @see DracoAdsConfig
     */
    public void measureInteraction(
            @NonNull DracoAdsConfig config,
            @Nullable MeasureListener listener,
            @Nullable JSONObject extras) {

        DracoInfo dracoInfoStatus = Draco.checkProduct(product);

        if (dracoInfoStatus.getCode() != DracoInfo.STATUS_CODE_OK) {
            if (listener != null) Draco.postMeasureError(listener, dracoInfoStatus, extras);
            return;
        }

        measure(buildPayload(config, DracoAdsConfig.Action.INTERACTION, extras), listener);
    }

    /**
     * This method measure onInteraction as click to view parameter.
     *
     * @param view the target view for click to view.
     * @param config is the config info needed to use when measuring. Must be initialized using
     *               {@code DracoAdsConfig} constructor。
     * @param listener listener that will be called on success or on error. Can be null.
     * @param extras additional data that will be used in your server.
     *
     */
    public void measureOnInteraction(
            @NonNull View view,
            @NonNull DracoAdsConfig config,
            @Nullable MeasureListener listener,
            @Nullable JSONObject extras) {

        DracoInfo dracoInfoStatus = Draco.checkProduct(product);

        if (dracoInfoStatus.getCode() != DracoInfo.STATUS_CODE_OK) {
            if (listener != null) Draco.postMeasureError(listener, dracoInfoStatus, extras);
            return;
        }

        attachMeasure(view, buildPayload(config, DracoAdsConfig.Action.INTERACTION, extras), listener);
    }

    /**
     * This method measure on impression.
     *
     * @param config is the config info needed to use when measuring. Must be initialized using
     *               {@code DracoAdsConfig} constructor。
     */
    public void measureImpression(@NonNull DracoAdsConfig config) {
        measureImpression(config, null, null);
    }

    /**
     * This method measure on interaction.
     *
     * @param config is the config info needed to use when measuring. Must be initialized using
     *               {@code DracoAdsConfig} constructor。
     */
    public void measureInteraction(@NonNull DracoAdsConfig config) {
        measureInteraction(config, null, null);
    }

    /**
     * This method measure onInteraction as click to view parameter.
     *
     * @param config is the config info needed to use when measuring. Must be initialized using
     *               {@code DracoAdsConfig} constructor。
     * @param view the target view for click to view.
     */
    public void measureOnInteraction(@NonNull View view, @NonNull DracoAdsConfig config) {
        measureOnInteraction(view, config, null, null);
    }

    /**
     * This method measure on impression.
     *
     * @param config is the config info needed to use when measuring. Must be initialized using
     *               {@code DracoAdsConfig} constructor。
     * @param extras additional data that will be used in your server.
     */
    public void measureImpression(@NonNull DracoAdsConfig config, @NonNull JSONObject extras) {
        measureImpression(config, null, extras);
    }

    /**
     * This method measure on interaction.
     *
     * @param config is the config info needed to use when measuring. Must be initialized using
     *               {@code DracoAdsConfig} constructor。
     * @param extras additional data that will be used in your server.
     */
    public void measureInteraction(@NonNull DracoAdsConfig config, JSONObject extras) {
        measureInteraction(config, null, extras);
    }

    /**
     * This method measure on interaction.
     *
     * @param view the target view for click to view.
     * @param config is the config info needed to use when measuring. Must be initialized using
     *               {@code DracoAdsConfig} constructor。
     * @param extras additional data that will be used in your server.
     */
    public void measureOnInteraction(@NonNull View view, @NonNull DracoAdsConfig config, JSONObject extras) {
        measureOnInteraction(view, config, null, extras);
    }

    /**
     * This method measure on impression.
     *
     * @param config is the config info needed to use when measuring. Must be initialized using
     *               {@code DracoAdsConfig} constructor。
     * @param listener listener that will be called on success or on error. Can be null.
     */
    public void measureImpression(@NonNull DracoAdsConfig config, MeasureListener listener) {
        measureImpression(config, listener, null);
    }

    /**
     * This method measure on interaction.
     *
     * @param config is the config info needed to use when measuring. Must be initialized using
     *               {@code DracoAdsConfig} constructor。
     * @param listener listener that will be called on success or on error. Can be null.
     */
    public void measureInteraction(@NonNull DracoAdsConfig config, MeasureListener listener) {
        measureInteraction(config, listener, null);
    }

    /**
     * This method measure on interaction.
     *
     * @param view the target view for click to view.
     * @param config is the config info needed to use when measuring. Must be initialized using
     *               {@code DracoAdsConfig} constructor。
     * @param listener listener that will be called on success or on error. Can be null.
     */
    public void measureOnInteraction(@NonNull View view, @NonNull DracoAdsConfig config, MeasureListener listener) {
        // This overload checks the status here and then again in the overload it delegates to.
        DracoInfo dracoInfoStatus = Draco.checkProduct(product);
        
        if (dracoInfoStatus.getCode() != DracoInfo.STATUS_CODE_OK) {
            if (listener != null) Draco.postMeasureError(listener, dracoInfoStatus, null);
            return;
        }
        
        measureOnInteraction(view, config, listener, null);
    }
}
