package io.embrace.android.embracesdk;

import com.google.gson.Gson;

import java9.util.function.Supplier;

/**
 * A {@link Supplier} that creates a {@link Gson} instance, or returns
 * {@link EmbraceMetadataService#supplyDefault()}.
 */
public final class GsonSupplier implements Supplier {

    public final int type;

    public GsonSupplier(int type) {
        this.type = type;
    }

    @Override
    public Object get() {
        // Only type 0 delegates to the metadata service. Types 1, 2 and all others build a new
        // Gson on each call, never a shared one.
        switch (type) {
            case 0:
                return EmbraceMetadataService.supplyDefault();
            case 1:
                return new Gson();
            case 2:
                return new Gson();
            default:
                return new Gson();
        }
    }
}
