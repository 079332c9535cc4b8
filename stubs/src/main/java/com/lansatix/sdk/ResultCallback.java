// Stand-in for a piece of the Lansatix bot-detection SDK (com.lansatix.sdk), which no registry serves;
// the tree holds the SDK's Draco, DracoApp, DracoAds and DracoMkt without their measurement core.
// The answer to one request of the SDK's transport.
package com.lansatix.sdk;

interface ResultCallback<T> {
    void onError(SdkError error);

    void onSuccess(T result);
}
