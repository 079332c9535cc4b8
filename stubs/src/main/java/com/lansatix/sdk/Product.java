// Stand-in for a piece of the Lansatix bot-detection SDK (com.lansatix.sdk), which no registry serves;
// the tree holds the SDK's Draco, DracoApp, DracoAds and DracoMkt without their measurement core.
// The SDK's products, one for each measuring class.
package com.lansatix.sdk;

enum Product {
    APP,
    ADS,
    MKT
}
