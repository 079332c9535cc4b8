// Stand-in for a piece of the Lansatix bot-detection SDK (com.lansatix.sdk), which no registry serves;
// the tree holds the SDK's Draco, DracoApp, DracoAds and DracoMkt without their measurement core.
// Reads the product configuration the init request answers; none arrives here.
package com.lansatix.sdk;

final class ConfigParser {
}
