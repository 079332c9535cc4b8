/*
 * Holds an event time, an int value and an event type, and on d forwards the value and time to an
 * analytics listener, choosing the listener method by the type.
 */
package unnamed;

public final class AnalyticsEventNotifier
implements com.google.android.exoplayer2.util.i.a {
    public final int eventType;
    public final com.google.android.exoplayer2.analytics.a.b eventTime;
    public final int value;

    public AnalyticsEventNotifier(com.google.android.exoplayer2.analytics.a.b eventTime, int value, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.value = value;
    }

    @Override
    public final void d(Object object) {
        // Type 0 leaves the switch and runs the code below; types 1, 2 and 3 call D, I0 and Q, and
        // any other type calls P. The object must be the analytics listener type, or the cast
        // fails.
        switch (this.eventType) {
            default: {
                com.google.android.exoplayer2.analytics.a.b eventTime = this.eventTime;
                int value = this.value;
                ((com.google.android.exoplayer2.analytics.a)object).P(value, eventTime);
                return;
            }
            case 3: {
                com.google.android.exoplayer2.analytics.a.b eventTime = this.eventTime;
                int value = this.value;
                ((com.google.android.exoplayer2.analytics.a)object).Q(value, eventTime);
                return;
            }
            case 2: {
                com.google.android.exoplayer2.analytics.a.b eventTime = this.eventTime;
                int value = this.value;
                ((com.google.android.exoplayer2.analytics.a)object).I0(value, eventTime);
                return;
            }
            case 1: {
                com.google.android.exoplayer2.analytics.a.b eventTime = this.eventTime;
                int value = this.value;
                ((com.google.android.exoplayer2.analytics.a)object).D(value, eventTime);
                return;
            }
            case 0: 
        }
        // Only type 0 calls z before passing the value and event time to E0.
        com.google.android.exoplayer2.analytics.a.b eventTime = this.eventTime;
        int value = this.value;
        com.google.android.exoplayer2.analytics.a listener = (com.google.android.exoplayer2.analytics.a)object;
        listener.z();
        listener.E0(value, eventTime);
    }
}
