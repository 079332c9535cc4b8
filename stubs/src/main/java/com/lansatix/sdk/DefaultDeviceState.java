// Stand-in for a piece of the Lansatix bot-detection SDK (com.lansatix.sdk), which no registry serves;
// the tree holds the SDK's Draco, DracoApp, DracoAds and DracoMkt without their measurement core.
// The device's build details, sent with each measure.
package com.lansatix.sdk;

import android.os.Build;
import org.json.JSONException;
import org.json.JSONObject;

final class DefaultDeviceState implements DeviceState {

    JSONObject getDeviceInfo() throws JSONException {
        return new JSONObject().put("manufacturer", Build.MANUFACTURER).put("model", Build.MODEL)
                .put("sdk", Build.VERSION.SDK_INT);
    }
}
