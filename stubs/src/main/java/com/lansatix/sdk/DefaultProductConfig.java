// Stand-in for a piece of the Lansatix bot-detection SDK (com.lansatix.sdk), which no registry serves;
// the tree holds the SDK's Draco, DracoApp, DracoAds and DracoMkt without their measurement core.
// The configuration the init request answers: whether the SDK is disabled and which products it
// measures. Until one is loaded (never, here: DefaultTransport refuses the init request) no product
// is enabled.
package com.lansatix.sdk;

import java.util.HashSet;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONObject;

final class DefaultProductConfig implements ProductConfig {
    private final Set<String> enabled = new HashSet<>();
    private boolean disabled;

    DefaultProductConfig(ConfigCache cache, ConfigParser parser) {
    }

    /** No app key is registered for this copy. */
    String getAppKey() {
        return "";
    }

    void loadConfig(JSONObject config, String sdkKey) {
        disabled = config.optBoolean("disabled", false);
        JSONArray products = config.optJSONArray("products");
        for (int i = 0; products != null && i < products.length(); i++) {
            enabled.add(products.optString(i));
        }
    }

    boolean isDisabled() {
        return disabled;
    }

    boolean isProductEnabled(Product product) {
        return enabled.contains(product.name());
    }
}
