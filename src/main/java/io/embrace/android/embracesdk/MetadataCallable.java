/*
 * Wraps one of three metadata collection calls on a stored EmbraceMetadataService so it can be
 * submitted to an executor: type 0 collects general metadata, 1 collects app info, and any other
 * value collects device info. The static collector's result is returned unchanged.
 */
package io.embrace.android.embracesdk;

import java.util.concurrent.Callable;

/**
 * A {@link Callable} which returns a specific metadata value from
 * an {@link EmbraceMetadataService}.
 */
public final class MetadataCallable implements Callable {

    public final int type;
    public final EmbraceMetadataService metadataService;

    public MetadataCallable(EmbraceMetadataService metadataService, int type) {
        this.type = type;
        this.metadataService = metadataService;
    }

    @Override
    public Object call() {
        switch (type) {
            case 0:
                return EmbraceMetadataService.collectMetadata(metadataService);
            case 1:
                return EmbraceMetadataService.collectAppInfo(metadataService);
            default:
                return EmbraceMetadataService.collectDeviceInfo(metadataService);
        }
    }
}
