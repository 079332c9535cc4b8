/*
 * Dispatches one stored analytics event to the listener passed to d, choosing the callback by
 * kind: 0 calls p0 and any other value calls e0, each with the stored listenerTime and eventTime.
 */
package unnamed;

public final class ConsumerWrapper implements com.google.android.exoplayer2.util.i.a {
    public final int kind;
    public final EventPayload eventTime;
    public final com.google.android.exoplayer2.analytics.a.b listenerTime;

    public ConsumerWrapper(com.google.android.exoplayer2.analytics.a.b listenerTime, EventPayload eventTime, int kind) {
        this.kind = kind;
        this.listenerTime = listenerTime;
        this.eventTime = eventTime;
    }

    @Override
    public final void d(Object listener) {
        switch(this.kind) {
            case 0: {
                ((com.google.android.exoplayer2.analytics.a)listener).p0(this.listenerTime, this.eventTime);
                break;
            }
            default: {
                ((com.google.android.exoplayer2.analytics.a)listener).e0(this.listenerTime, this.eventTime);
            }
        }
    }
}
