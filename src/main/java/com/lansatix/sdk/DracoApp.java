package com.lansatix.sdk;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class used for sending page view and button click interactions.
 *
 * You can get access to shared instance (singleton) {@code DracoApp.sharedInstance}
 * <br />
 * Auto track Views
 * <pre><code>
 *   DracoApp.sharedInstance.trackView(view) // Add as many views as you want
 *   DracoApp.sharedInstance.trackView()
 * </code></pre>
 * <br />
 * Auto track all Interactions on the current View
 * <pre><code>
 *   DracoApp.sharedInstance.trackInteractions()
 * </code></pre>
 *
 * You can also measure manually
 * <br />
 * Measure a page view manually
 * <pre><code>
 *   String pageUrl = // Use the page url you want to tag.
 *   DracoApp.sharedInstance.measurePageView(pageUrl);
 * </code></pre>
 * <br />
 * Measure a button click
 * <pre><code>
 *   DracoAppConfig config = new DracoAppConfig(DracoAppConfig.ActionType.ACCOUNT_LOGIN);
 *   DracoApp.sharedInstance.mitigateAction(buttonView, config, <your_active_mitigation_listener>, null);
 * </code></pre>
 *
 */
public class DracoApp extends MeasurementBase {
    /**
     * Shared instance of DracoApp class. This instance must be used in all your calls.
     */
    public static final DracoApp sharedInstance = new DracoApp(new MeasurementHelper());

    /**
     * Mutates the caller's extras. _href_domain and _page both get the package name, because the
     * action is not tied to a page URL.
     */
    @NonNull
    private JSONObject buildPayload(@NonNull DracoAppConfig config, @Nullable JSONObject extras) {
        if (extras == null) extras = new JSONObject();
        Context context = Draco.getContext();
        String packageName = context.getPackageName();

        try {
            extras.put("de", DeviceIdentifier.of(context).value);
            // A config whose actionType was set to null through setActionType would throw a
            // NullPointerException here.
            extras.put("et", config.getActionType().getCtValue());
            extras.put("_href_domain", packageName);
            extras.put("_page", packageName);
            extras.put("ap", packageName);
        } catch (JSONException e) {
            Log.e("DEBUG", e.getMessage());
        }

        return extras;
    }

    DracoApp(MeasurementHelper helper) {
        super(Product.APP, helper);
    }

    /**
     * Measure a page view
     *
     * <pre><code>
     *   DracoApp.sharedInstance.measurePageView(url);
     * </code></pre>
     *
     * @param pageURL the name of the page that should be sent to DracoApp.
     */
    public void measurePageView(
            @NonNull String pageURL,
            @Nullable MeasureListener listener,
            @Nullable JSONObject extras) {

        DracoInfo dracoInfoStatus = Draco.checkProduct(product);
        if (dracoInfoStatus.getCode() != DracoInfo.STATUS_CODE_OK) {
            if (listener != null) Draco.postMeasureError(listener, dracoInfoStatus, extras);
            return;
        }

        // Unlike DracoMkt, the page URL goes into _href_domain and _page, and "pgv" is the event
        // type.
        if (extras == null) extras = new JSONObject();
        Context context = Draco.getContext();
        String packageName = context.getPackageName();

        try {
            extras.put("de", DeviceIdentifier.of(context).value);
            extras.put("et", "pgv");
            extras.put("_href_domain", pageURL);
            extras.put("_page", pageURL);
            extras.put("ap", packageName);
        } catch (JSONException e) {
            Log.e("DEBUG", e.getMessage());
        }

        measure(extras, listener);
    }

    /**
     * This method measure onInteraction as click to view parameter.
     *
     * @param view the target view for click to view.
     * @param config is the config info needed to use when measuring. Must be initialized using
     *               {@code DracoAppConfig} constructor。
     * @param listener ActiveMitigationListener that will be called right before the measure.
     * @param extras additional data that will be used in your server.
     *
     */
    public void mitigateAction(
            @NonNull View view,
            @NonNull DracoAppConfig config,
            @NonNull ActiveMitigationListener listener,
            @Nullable JSONObject extras) {

        // With no status check passing, the ActiveMitigationListener gets that status as an error and
        // no tap is measured.
        DracoInfo dracoInfoStatus = Draco.checkProduct(product);
        if ( dracoInfoStatus.getCode() != DracoInfo.STATUS_CODE_OK) {
            Draco.postMeasureError(listener, dracoInfoStatus, extras);
            return;
        }

        attachActiveMitigation(view, buildPayload(config, extras), listener);
    }

    /**
     * Measure a page view
     *
     * <pre><code>
     *   DracoApp.sharedInstance.measurePageView(url);
     * </code></pre>
     *
     * @param pageURL the name of the page that should be sent to DracoApp.
     */
    public void measurePageView(@NonNull String pageURL) {
        measurePageView(pageURL, null, null);
    }

    /**
     * Measure a page view
     *
     * <pre><code>
     *   DracoApp.sharedInstance.measurePageView(url);
     * </code></pre>
     *
     * @param pageURL the name of the page that should be sent to DracoApp.
     */
    public void measurePageView(@NonNull String pageURL, MeasureListener listener) {
        measurePageView(pageURL, listener, null);
    }

    /**
     * This method measures an action with active mitigation.
     *
     * @param config is the config info needed to use when measuring. Must be initialized using {@code DracoAppConfig} constructor。
     * @param listener ActiveMitigationListener that will be called right before the measure.
     * @param extras additional data that will be used in your server.
     *
     */
    public void mitigateAction(
            @NonNull DracoAppConfig config,
            @NonNull ActiveMitigationListener listener,
            @Nullable JSONObject extras) {

        DracoInfo dracoInfoStatus = Draco.checkProduct(product);
        if ( dracoInfoStatus.getCode() != DracoInfo.STATUS_CODE_OK) {
            Draco.postMeasureError(listener, dracoInfoStatus, extras);
            return;
        }

        activeMitigation(buildPayload(config, extras), listener);
    }

    /**
     * This method measure onInteraction as login try attempt.
     *
     * @param view view that will be intercepted to measure action before continue.
     * @param listener ActiveMitigationListener that will be called right before the measure.
     *                 You must implement ActiveMitigationListener interface.
     * @param extras additional data that will be used in your server.
     *
     */
    public void mitigateLogin(@NonNull View view, @NonNull ActiveMitigationListener listener, @Nullable JSONObject extras) {
        DracoAppConfig config = new DracoAppConfig(DracoAppConfig.ActionType.ACCOUNT_LOGIN);
        mitigateAction(view, config, listener, extras);
    }

    /**
     * This method measures a login attempt.
     *
     * @param listener ActiveMitigationListener that will be called right before the measure. You must implement ActiveMitigationListener interface.
     * @param extras additional data that will be used in your server.
     *
     */
    public void mitigateLogin(@NonNull ActiveMitigationListener listener, @Nullable JSONObject extras) {
        DracoAppConfig config = new DracoAppConfig(DracoAppConfig.ActionType.ACCOUNT_LOGIN);
        mitigateAction(config, listener, extras);
    }

    /**
     * This is autoTracking method.
     *
     * If called, Draco SDK will auto track interactions in the views of the current Activity.
     */
    public void trackInteractions() {
        // Auto tracking is enabled only when the SDK is READY; in any other state the call is
        // ignored.
        if (Draco.getStatus().getCode() == DracoInfo.STATUS_CODE_OK)
        Tracking.trackInteractions();
    }

    /**
     * This is auto tracking method.
     *
     * If called, Draco SDK will auto track views when they appear on screen.
     *
     * @param extras additional info that will be sent on each view measure.
     */
    public void trackView(JSONObject extras) {
        if (Draco.getStatus().getCode() == DracoInfo.STATUS_CODE_OK)
        Tracking.trackView(extras);
    }

    /**
     * This is auto tracking method.
     *
     * If called, Draco SDK will auto track the given views when they appear on screen.
     *
     * @param views variable number of views to track.
     */
    public void trackView(View... views) {
        if (Draco.getStatus().getCode() == DracoInfo.STATUS_CODE_OK)
        Tracking.trackViews(views);
    }
}
