/*
 * TypedFactory that, on each get, reads five values from its providers and passes them in order to
 * the runtime.p constructor.
 */
package unnamed;

import io.embrace.android.embracesdk.TimeSource;

public final class TransportRuntimeFactory implements TypedFactory<com.google.android.datatransport.runtime.p> {
    public final DatabaseProvider clock;
    public final DatabaseProvider uptimeClock;
    public final DatabaseProvider config;
    public final DatabaseProvider eventStoreProvider;
    public final DatabaseProvider uploaderProvider;

    /**
     * The two clock arguments are stored in DatabaseProvider fields, so their types are assignable
     * to DatabaseProvider.
     */
    public TransportRuntimeFactory(com.google.android.datatransport.runtime.time.a clock,
            com.google.android.datatransport.runtime.time.b uptimeClock, DatabaseProvider config,
            DatabaseProvider eventStoreProvider, DatabaseProvider uploaderProvider) {
        this.clock = clock;
        this.uptimeClock = uptimeClock;
        this.config = config;
        this.eventStoreProvider = eventStoreProvider;
        this.uploaderProvider = uploaderProvider;
    }

    @Override
    public final Object get() {
        // Values are fetched again from each provider on every get, and each cast throws
        // ClassCastException if a provider returns another type.
        TimeSource eventTime = (TimeSource) clock.get();
        TimeSource uptime = (TimeSource) uptimeClock.get();
        // Field names do not match what is read: config yields the EventDispatcher,
        // eventStoreProvider the EventUploader and uploaderProvider the Dispatcher.
        EventDispatcher dispatcher = (EventDispatcher) config.get();
        EventUploader uploader = (EventUploader) eventStoreProvider.get();
        Dispatcher initializer = (Dispatcher) uploaderProvider.get();
        return new com.google.android.datatransport.runtime.p(eventTime, uptime, dispatcher, uploader, initializer);
    }
}
