// Stand-in for a piece of the Lansatix bot-detection SDK (com.lansatix.sdk), which no registry serves;
// the tree holds the SDK's Draco, DracoApp, DracoAds and DracoMkt without their measurement core.
// The SDK's link to its servers (see DefaultTransport).
package com.lansatix.sdk;

interface Transport {
}
