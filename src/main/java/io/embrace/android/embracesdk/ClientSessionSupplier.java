/*
 * Serves two roles from the same stored pair. For type 0, get reads an ApiClient connection, and
 * for any other type it builds a session message. The jsoniter callback passes both stored objects
 * and its own arguments to LocalConfig.filterField.
 */
package io.embrace.android.embracesdk;

import io.embrace.android.embracesdk.networking.EmbraceConnection;
import io.embrace.android.embracesdk.utils.exceptions.function.CheckedSupplier;

import java.io.Closeable;
import java.io.Serializable;
import java.util.List;

/**
 * A {@link CheckedSupplier} that queries some information from an
 * {@link EmbraceSessionService} or {@link ApiClient}. It also forwards
 * jsoniter field checks to {@link LocalConfig#filterField}.
 */
public final class ClientSessionSupplier implements CheckedSupplier, com.jsoniter.s.d {

    public final int type;
    /**
     * Declared Closeable but cast to ApiClient, EmbraceSessionService or com.jsoniter.s depending
     * on the method called, so an instance built with the wrong pair throws ClassCastException.
     */
    public final Closeable target;
    public final Object value;

    public ClientSessionSupplier(Closeable target, Object value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public boolean a(com.jsoniter.s stream, Serializable serializable) {
        return LocalConfig.filterField((com.jsoniter.s) target, (List) value, stream, serializable);
    }

    @Override
    public Object get() {
        switch (type) {
            case 0:
                return ApiClient.readConnection((ApiClient) target, (EmbraceConnection) value);
            default:
                return EmbraceSessionService.supplySessionMessage((EmbraceSessionService) target, (SessionMessage) value);
        }
    }
}
