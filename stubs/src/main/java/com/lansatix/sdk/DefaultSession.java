// Stand-in for a piece of the Lansatix bot-detection SDK (com.lansatix.sdk), which no registry serves;
// the tree holds the SDK's Draco, DracoApp, DracoAds and DracoMkt without their measurement core.
// Opens a session for each measure, named by a new random id; the SDK's servers, which would
// name its addresses, can't be had, so it has none.
package com.lansatix.sdk;

import java.util.UUID;

final class DefaultSession implements Session {

    DefaultSession(Transport transport) {
    }

    void startSession(Product product, MeasureMode mode, Callback callback) {
        callback.onSessionReady(new Info(UUID.randomUUID().toString(), "", ""));
    }
}
