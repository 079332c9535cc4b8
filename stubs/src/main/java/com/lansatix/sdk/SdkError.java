// Stand-in for a piece of the Lansatix bot-detection SDK (com.lansatix.sdk), which no registry serves;
// the tree holds the SDK's Draco, DracoApp, DracoAds and DracoMkt without their measurement core.
// Why a request of the SDK failed.
package com.lansatix.sdk;

final class SdkError {
    private final String message;

    SdkError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
