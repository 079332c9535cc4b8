// Stand-in for a piece of the Lansatix bot-detection SDK (com.lansatix.sdk), which no registry serves;
// the tree holds the SDK's Draco, DracoApp, DracoAds and DracoMkt without their measurement core.
// The device's id sent with each measure: its Android id.
package com.lansatix.sdk;

import android.content.Context;
import android.provider.Settings;

final class DeviceIdentifier {
    final String value;

    private DeviceIdentifier(String value) {
        this.value = value;
    }

    static DeviceIdentifier of(Context context) {
        return new DeviceIdentifier(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
