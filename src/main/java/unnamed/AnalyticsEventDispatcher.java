/*
 * Holds four values fixed at construction. When d is called, it casts its argument to the
 * analytics type a, calls j on it, and then passes the held values to Z. Each call sends the same
 * window index, the same two k objects and the same listener.
 */
package unnamed;

public final class AnalyticsEventDispatcher implements com.google.android.exoplayer2.util.i.a {
    public final int windowIndex;
    public final com.google.android.exoplayer2.t0.k mediaPeriodId;
    public final com.google.android.exoplayer2.t0.k timeline;
    public final com.google.android.exoplayer2.analytics.a.b analyticsListener;

    @Override
    public final void d(Object notificationType) {
        com.google.android.exoplayer2.analytics.a.b analyticsListener = this.analyticsListener;
        int windowIndex = this.windowIndex;
        com.google.android.exoplayer2.t0.k mediaPeriodId = this.mediaPeriodId;
        com.google.android.exoplayer2.t0.k timeline = this.timeline;
        // Any argument that is not an analytics.a throws ClassCastException here, before either
        // call is made.
        com.google.android.exoplayer2.analytics.a notificationCallback = (com.google.android.exoplayer2.analytics.a) notificationType;
        notificationCallback.j();
        // The order is fixed: j runs before Z. Z receives the values in constructor order except
        // the listener, which comes last in both places.
        notificationCallback.Z(windowIndex, mediaPeriodId, timeline, analyticsListener);
    }

    public AnalyticsEventDispatcher(int windowIndex, com.google.android.exoplayer2.t0.k mediaPeriodId,
            com.google.android.exoplayer2.t0.k timeline,
            com.google.android.exoplayer2.analytics.a.b analyticsListener) {
        this.analyticsListener = analyticsListener;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
        this.timeline = timeline;
    }
}
