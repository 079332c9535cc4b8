// Stand-in for a piece of the Lansatix bot-detection SDK (com.lansatix.sdk), which no registry serves;
// the tree holds the SDK's Draco, DracoApp, DracoAds and DracoMkt without their measurement core.
// What a measure reports of the device (see DefaultDeviceState).
package com.lansatix.sdk;

interface DeviceState {
}
