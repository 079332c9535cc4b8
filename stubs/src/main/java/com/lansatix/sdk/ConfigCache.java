// Stand-in for a piece of the Lansatix bot-detection SDK (com.lansatix.sdk), which no registry serves;
// the tree holds the SDK's Draco, DracoApp, DracoAds and DracoMkt without their measurement core.
// Keeps the product configuration between launches; nothing is kept here.
package com.lansatix.sdk;

final class ConfigCache {
}
