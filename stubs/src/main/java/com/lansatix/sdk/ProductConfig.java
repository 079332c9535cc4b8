// Stand-in for a piece of the Lansatix bot-detection SDK (com.lansatix.sdk), which no registry serves;
// the tree holds the SDK's Draco, DracoApp, DracoAds and DracoMkt without their measurement core.
// The products the SDK's servers enable for this app (see DefaultProductConfig).
package com.lansatix.sdk;

interface ProductConfig {
}
