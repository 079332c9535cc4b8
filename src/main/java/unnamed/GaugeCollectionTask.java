/*
 * Captures a GaugeManager, a session id string and an ApplicationProcessState at construction.
 * When run, it passes all three unchanged to a static GaugeManager method on whichever thread runs
 * it.
 */
package unnamed;

import com.google.firebase.perf.session.gauges.GaugeManager;

/**
 * Runnable that calls one of two static {@link GaugeManager} methods, chosen by its task type.
 */
public final class GaugeCollectionTask implements Runnable {

    public final GaugeManager gaugeManager;
    public final String gaugeMetadataSessionId;
    public final com.google.firebase.perf.v1.ApplicationProcessState metric;

    public final int taskType;

    public GaugeCollectionTask(GaugeManager gaugeManager, String gaugeMetadataSessionId,
            com.google.firebase.perf.v1.ApplicationProcessState metric, int type) {
        this.taskType = type;
        this.gaugeManager = gaugeManager;
        this.gaugeMetadataSessionId = gaugeMetadataSessionId;
        this.metric = metric;
    }

    @Override
    public final void run() {
        // taskType 0 selects GaugeManager.c; every other value goes to GaugeManager.a.
        switch (taskType) {
            case 0:
                GaugeManager.c(gaugeManager, gaugeMetadataSessionId, metric);
                break;
            default:
                GaugeManager.a(gaugeManager, gaugeMetadataSessionId, metric);
        }
    }
}
