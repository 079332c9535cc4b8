// Stand-in for a piece of the Lansatix bot-detection SDK (com.lansatix.sdk), which no registry serves;
// the tree holds the SDK's Draco, DracoApp, DracoAds and DracoMkt without their measurement core.
// Encodes the transport's requests; DefaultTransport sends none.
package com.lansatix.sdk;

final class TransportEncoder {
}
