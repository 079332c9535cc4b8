// Stand-in for a piece of the Lansatix bot-detection SDK (com.lansatix.sdk), which no registry serves;
// the tree holds the SDK's Draco, DracoApp, DracoAds and DracoMkt without their measurement core.
// The SDK's decoding of its encoded strings is not rebuilt: a value stays as it is given.
package com.lansatix.sdk;

final class StringDecoder {
    private StringDecoder() {
    }

    static String decode(String encoded) {
        return encoded;
    }
}
