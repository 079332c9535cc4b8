// Stand-in for a piece of the Lansatix bot-detection SDK (com.lansatix.sdk), which no registry serves;
// the tree holds the SDK's Draco, DracoApp, DracoAds and DracoMkt without their measurement core.
// How a measure is taken: ACTIVE hands the payload to the caller's ActiveMitigationListener first.
package com.lansatix.sdk;

enum MeasureMode {
    PASSIVE,
    ACTIVE
}
