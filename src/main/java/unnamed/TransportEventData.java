package unnamed;

/** A transport event as data. */
public abstract class TransportEventData {

    public abstract com.google.android.datatransport.runtime.f getTransportContext();

    /**
     * Event time in milliseconds.
     */
    public abstract long getEventMillis();

    public abstract com.google.android.datatransport.runtime.l getEncodedPayload();
}
