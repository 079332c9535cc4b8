package io.embrace.android.embracesdk;

import java9.util.function.Supplier;

/**
 * A {@link Supplier} which returns a value from a
 * {@link PreferencesService}, either through {@link EmbraceMetadataService}
 * or its device identifier.
 */
public final class DeviceIdSupplier implements Supplier {

    public final int type;
    public final PreferencesService preferencesService;

    public DeviceIdSupplier(PreferencesService preferencesService, int type) {
        this.type = type;
        this.preferencesService = preferencesService;
    }

    @Override
    public Object get() {
        // Type 0 goes through EmbraceMetadataService. Any other value reads the device identifier
        // directly from the preferences service.
        switch (type) {
            case 0:
                return EmbraceMetadataService.supplyDeviceId(preferencesService);
            default:
                return preferencesService.getDeviceIdentifier();
        }
    }
}
