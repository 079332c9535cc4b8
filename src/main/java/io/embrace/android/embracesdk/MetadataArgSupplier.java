package io.embrace.android.embracesdk;

import android.content.Context;

import io.embrace.android.embracesdk.logging.InternalEmbraceLogger;

import java9.util.function.Supplier;

/**
 * A {@link Supplier} of a value read through a {@link PreferencesService},
 * or of a value created by {@link Embrace} from a {@link Context} and an
 * {@link InternalEmbraceLogger}.
 */
public final class MetadataArgSupplier implements Supplier {

    public final int type;
    public final Object first;
    public final Object second;

    public MetadataArgSupplier(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get() {
        // Type 0 reads through a PreferencesService with second as a String key. Any other value
        // creates through Embrace from a Context and a logger, so both the argument order and the
        // classes follow type.
        switch (type) {
            case 0:
                return EmbraceMetadataService.valueFromPreferences((PreferencesService) first, (String) second);
            default:
                return Embrace.createWithContext((Context) first, (InternalEmbraceLogger) second);
        }
    }
}
