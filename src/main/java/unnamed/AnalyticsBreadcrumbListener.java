/*
 * Turns analytics events into breadcrumb strings. handle stores the receiver, and each later
 * accept call serializes the bundle and event name to JSON and passes the result on with a "$A$:"
 * prefix. Events that arrive before a receiver is registered are dropped.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsBreadcrumbListener implements BundleConsumer, BreadcrumbEventHandler {
    public BreadcrumbReceiver receiver;

    /**
     * Copies each bundle entry under its own key into a parameters object. For example, event
     * "login" with {method=email} gives {"name":"login","parameters":{"method":"email"}}.
     */
    public static String buildEventJson(Bundle bundle, String event) throws JSONException {
        JSONObject payload = new JSONObject();
        JSONObject data = new JSONObject();
        for (String str : bundle.keySet()) {
            data.put(str, bundle.get(str));
        }
        payload.put("name", event);
        payload.put("parameters", data);
        return payload.toString();
    }

    @Override
    public final void accept(Bundle bundle, String str) {
        BreadcrumbReceiver currentReceiver = this.receiver;
        if (currentReceiver != null) {
            try {
                currentReceiver.receive("$A$:".concat(buildEventJson(bundle, str)));
            } catch (JSONException e) {
                AppLogger.instance.error("Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public final void handle(BreadcrumbReceiver breadcrumbReceiver) {
        this.receiver = breadcrumbReceiver;
        AppLogger.instance.debug("Registered Firebase Analytics event receiver for breadcrumbs", null);
    }
}
