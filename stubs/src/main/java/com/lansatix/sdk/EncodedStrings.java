// Stand-in for a piece of the Lansatix bot-detection SDK (com.lansatix.sdk), which no registry serves;
// the tree holds the SDK's Draco, DracoApp, DracoAds and DracoMkt without their measurement core.
// The SDK's encoded string constants, which Draco.init decodes in place; none are held here.
package com.lansatix.sdk;

final class EncodedStrings {
}
