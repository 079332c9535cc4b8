// Stand-in for a piece of the Lansatix bot-detection SDK (com.lansatix.sdk), which no registry serves;
// the tree holds the SDK's Draco, DracoApp, DracoAds and DracoMkt without their measurement core.
// The SDK's servers can't be had here: the init request and every measure sent are refused, so the
// SDK never leaves INACTIVE and Draco.checkProduct passes no product.
package com.lansatix.sdk;

import org.json.JSONException;
import org.json.JSONObject;

final class DefaultTransport implements Transport {
    private static final SdkError NO_SERVER = new SdkError("no Lansatix server");

    DefaultTransport(String sdkKey, String key, TransportEncoder encoder, TransportClient client) {
    }

    void init(String version, String appKey, String protocol, ResultCallback<JSONObject> callback) {
        callback.onError(NO_SERVER);
    }

    String encodePayload(Product product, JSONObject deviceInfo, String sessionId, JSONObject extras) throws JSONException {
        return new JSONObject().put("product", product.name()).put("device", deviceInfo)
                .put("session", sessionId).put("extras", extras).toString();
    }

    void send(String endpoint, Product product, MeasureMode mode, byte[] payload, JSONObject extras, ResultCallback<Void> callback) {
        callback.onError(NO_SERVER);
    }
}
