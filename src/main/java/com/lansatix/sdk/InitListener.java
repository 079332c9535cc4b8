package com.lansatix.sdk;

import androidx.annotation.NonNull;

/**
 * Init listeners
 *
 * SDK has the following states:
 *       INACTIVE: {@code Draco.getStatus()} returns code {@code DracoInfo#STATUS_CODE_INACTIVE}.
 *       INITIALIZING: {@code Draco.getStatus()} returns code {@code DracoInfo#STATUS_CODE_INITIALIZING}.
 *       READY: {@code Draco.getStatus()} returns code {@code DracoInfo#STATUS_CODE_OK}.
 *       KILLED: SDK was shut down. {@code Draco.getStatus()} returns code {@code DracoInfo#STATUS_CODE_KILL}.
 *
 */
public interface InitListener {
    /**
     * Method called when SDK is initialized
     *
     */
    void onLoad(@NonNull DracoInfo dracoInfoStatus);


    /**
     * Method called when there is an error during initialization
     *
     */
    void onError(@NonNull DracoInfo dracoInfoStatus);
}
