package io.embrace.android.embracesdk;

import java9.util.function.Supplier;

/**
 * A supplier which returns a value derived from a {@link MetadataService}
 * via {@link EmbraceConfigService} or from an
 * {@link EmbraceEarlyAnrInitializer}.
 */
public final class MetadataSupplier implements Supplier {

    public final int type;
    public final Object service;

    public MetadataSupplier(Object service, int type) {
        this.type = type;
        this.service = service;
    }

    @Override
    public Object get() {
        // Type 0 needs a MetadataService, and any other value needs an EmbraceEarlyAnrInitializer.
        // The value is recomputed on every get; nothing is cached here.
        switch (type) {
            case 0:
                return EmbraceConfigService.configFromMetadata((MetadataService) service);
            default:
                return EmbraceEarlyAnrInitializer.supplyInitializerValue((EmbraceEarlyAnrInitializer) service);
        }
    }
}
